/*
 * Loads topic.html from the classpath under /jmdb/help/ as UTF-8 and shows it as read-only HTML,
 * or a one-line notice when the page cannot be read. The frame is resizable, maximizable and
 * iconifiable but has no close icon; its Close button removes it through JMDBMain.
 */
package jmdb.base;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Zeigt die Hilfeseite eines Themas (jmdb/help/Thema.html) in einem internen Fenster.
 */
class HelpWindow extends JInternalFrame {

	public HelpWindow(String topic) {
		super("Help - " + topic, true, false, true, true);
		setName("HelpWindow");
		JEditorPane page = new JEditorPane();
		page.setName("HelpPage");
		page.setEditable(false);
		page.setContentType("text/html");
		// getResourceAsStream returns null for a missing page. readAllBytes then throws the
		// NullPointerException caught below, and try-with-resources skips closing a null resource.
		try (InputStream in = HelpWindow.class.getResourceAsStream("/jmdb/help/" + topic + ".html")) {
			page.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | NullPointerException e) {
			page.setText("There is no help for " + topic + ".");
		}
		JButton close = new JButton("Close");
		close.setName("JButtonClose");
		close.setMnemonic('c');
		close.addActionListener(e -> JMDBMain.myJMDBMain.removeFrame(this));
		JPanel south = new JPanel(new FlowLayout());
		south.add(close);
		getContentPane().add(new JScrollPane(page), BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
		// A fixed size, not taken from the configuration.
		setSize(400, 350);
	}
}
