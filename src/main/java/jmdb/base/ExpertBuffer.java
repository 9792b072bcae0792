package jmdb.base;

class ExpertBuffer {

	private int actorsCount;
	private int moviesCount;
	private int producersCount;
	private int directorsCount;
	private String[] actors;
	private String[] movies;
	private String[] producers;
	private String[] directors;
	private int maxCount;

	/**
	 * Konstruktor für den Puffer
	 * @param max  Anzahl der maximalen Stellen im Puffer
	 */
	public ExpertBuffer(int max) {
		maxCount = max;
		clear();
	}

	/**
	 * Einfügen in den Puffer
	 * Ausgangssituation: gefüllt oder ungefüllt
	 * Ergebnis: einen Eintrag aufgenommen, falls noch Platz ist
	 * @param strActor Name in den Puffer einfügen
	 */
	public void addActor(String strActor) {
		if (actorsCount < maxCount) {
			actors[actorsCount++] = new String(strActor);
		}
	}

	public void addDirector(String strDirector) {
		if (directorsCount < maxCount) {
			directors[directorsCount++] = new String(strDirector);
		}
	}

	public void addMovie(String strMovie) {
		if (moviesCount < maxCount) {
			movies[moviesCount++] = new String(strMovie);
		}
	}

	public void addProducer(String strProducer) {
		if (producersCount < maxCount) {
			producers[producersCount++] = new String(strProducer);
		}
	}

	/**
	 * Leeren des Puffers
	 * Ausgangssituation: bel. Puffersituation
	 * Ergebnis: ein leerer Puffer
	 */
	public void clear() {
		actors = new String[maxCount];
		directors = new String[maxCount];
		movies = new String[maxCount];
		producers = new String[maxCount];
		actorsCount = directorsCount = moviesCount = producersCount = 0;
	}

	public String getActor(int pos) {
		if (pos < actorsCount) {
			if (actors[pos] != null) {
				return actors[pos];
			}
		}
		return null;
	}

	public int getActorsCount() {
		return actorsCount;
	}

	public String getDirector(int pos) {
		if (pos < directorsCount) {
			if (directors[pos] != null) {
				return directors[pos];
			}
		}
		return null;
	}

	public int getDirectorsCount() {
		return directorsCount;
	}

	public String getMovie(int pos) {
		if (pos < moviesCount) {
			if (movies[pos] != null) {
				return movies[pos];
			}
		}
		return null;
	}

	public int getMoviesCount() {
		return moviesCount;
	}

	public String getProducer(int pos) {
		if (pos < producersCount) {
			if (producers[pos] != null) {
				return producers[pos];
			}
		}
		return null;
	}

	public int getProducersCount() {
		return producersCount;
	}

	/**
	 * Test auf leeren Puffer
	 * Ausgangssituation: bel. Puffersituation
	 * Ergebnis: Testresultat übergeben
	 * @return true, wenn Puffer leer, sonst false
	 */
	public boolean isEmpty() {
		if (actorsCount == 0 && moviesCount == 0 && directorsCount == 0 && producersCount == 0) {
			return true;
		} else {
			return false;
		}
	}
}
