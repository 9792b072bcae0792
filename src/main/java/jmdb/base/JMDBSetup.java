/*
 * Persists settings through reflection. cfgFields collects the public static fields starting with
 * 'cfg' from the listed classes, key names each as simple class name plus field name, and
 * readConfig and writeConfig map those keys to and from a java.util.Properties file. int and
 * boolean fields are parsed from text, and fields of any other type are set to the raw string.
 * Five DataBaseConverter2 settings are also read and written through its static getters and
 * setters under the same key scheme.
 */
package jmdb.base;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

import jmdb.database.DataBaseConverter2;

/**
 * Liest und schreibt die Einstellungen aller Fenster (ihre statischen 'cfg'-Felder) in der Datei
 * jmdb.cfg im Arbeitsverzeichnis. Ein Schlüssel heisst Klasse.Feld, z.B. SearchWindow.cfgQuick.
 */
public class JMDBSetup {

	/**
	 * A relative name, resolved against the working directory.
	 */
	public static String cfgFile = "jmdb.cfg";

	private static final Class<?>[] cfgClasses = { DataBaseConverter2.class, SearchWindow.class,
			SimpleResultWindow.class, MovieCollectionWindow.class, DetailWindow2.class };

	/**
	 * Liest jmdb.cfg, falls vorhanden; fehlende Schlüssel behalten ihren Vorgabewert.
	 */
	public static void readConfig() {
		// A missing or unreadable file returns before anything is set, keeping every default,
		// including the DataBaseConverter2 settings.
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(cfgFile)) {
			p.load(in);
		} catch (IOException e) {
			System.out.println("No " + cfgFile + " read, using the default settings");
			return;
		}
		try {
			for (Field f : cfgFields()) {
				String value = p.getProperty(key(f));
				if (value == null) {
					continue;
				}
				// Values are trimmed before parsing, and Boolean.parseBoolean turns anything other
				// than 'true' (in any case) into false. String fields get the untrimmed value.
				if (f.getType() == int.class) {
					f.setInt(null, Integer.parseInt(value.trim()));
				} else if (f.getType() == boolean.class) {
					f.setBoolean(null, Boolean.parseBoolean(value.trim()));
				} else {
					f.set(null, value);
				}
			}
		} catch (IllegalAccessException | NumberFormatException e) {
			// One NumberFormatException ends the loop, so fields after the bad one keep their
			// current values; the DataBaseConverter2 keys below are still applied.
			System.out.println("Error in JMDBSetup.readConfig: " + e);
		}
		// Each of these is applied only when its key is present, so absent keys leave the
		// converter's setting unchanged.
		String dbc = "DataBaseConverter2.";
		if (p.getProperty(dbc + "cfgImportPath") != null)
			DataBaseConverter2.setCfgImportPath(p.getProperty(dbc + "cfgImportPath"));
		if (p.getProperty(dbc + "cfgUrl") != null)
			DataBaseConverter2.setCfgUrl(p.getProperty(dbc + "cfgUrl"));
		if (p.getProperty(dbc + "cfgJdbcDriver") != null)
			DataBaseConverter2.setCfgJdbcDriver(p.getProperty(dbc + "cfgJdbcDriver"));
		if (p.getProperty(dbc + "cfgUserID") != null)
			DataBaseConverter2.setCfgUserID(p.getProperty(dbc + "cfgUserID"));
		if (p.getProperty(dbc + "cfgPassword") != null)
			DataBaseConverter2.setCfgPassword(p.getProperty(dbc + "cfgPassword"));
	}

	/**
	 * Schreibt alle Einstellungen nach jmdb.cfg.
	 */
	public static void writeConfig() {
		Properties p = new Properties();
		try {
			for (Field f : cfgFields()) {
				// String.valueOf writes ints and booleans in the form readConfig parses back.
				p.setProperty(key(f), String.valueOf(f.get(null)));
			}
		} catch (IllegalAccessException e) {
			System.out.println("Error in JMDBSetup.writeConfig: " + e);
		}
		String dbc = "DataBaseConverter2.";
		p.setProperty(dbc + "cfgImportPath", DataBaseConverter2.getCfgImportPath());
		p.setProperty(dbc + "cfgUrl", DataBaseConverter2.getCfgUrl());
		p.setProperty(dbc + "cfgJdbcDriver", DataBaseConverter2.getCfgJdbcDriver());
		p.setProperty(dbc + "cfgUserID", DataBaseConverter2.getCfgUserID());
		p.setProperty(dbc + "cfgPassword", DataBaseConverter2.getCfgPassword());
		// Overwrites the whole file; Properties.store adds the comment line and a timestamp.
		try (OutputStream out = new FileOutputStream(cfgFile)) {
			p.store(out, "jmdb settings");
		} catch (IOException e) {
			System.out.println("IOException in JMDBSetup.writeConfig: error writing " + cfgFile);
		}
	}

	private static String key(Field f) {
		return f.getDeclaringClass().getSimpleName() + "." + f.getName();
	}

	/**
	 * Die öffentlichen statischen Felder der Fenster, deren Name mit 'cfg' beginnt.
	 */
	private static java.util.List<Field> cfgFields() {
		java.util.List<Field> fields = new java.util.ArrayList<>();
		for (Class<?> c : cfgClasses) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// getDeclaredFields covers only fields declared in the class itself, so inherited
				// cfg fields are not collected.
				if (f.getName().startsWith("cfg") && Modifier.isStatic(m) && Modifier.isPublic(m)) {
					f.setAccessible(true);
					fields.add(f);
				}
			}
		}
		return fields;
	}
}
