package app.bible.ui;

import app.bible.BibleRepository;
import util.PrefsWriter;

import java.util.Iterator;

/**
 * Imports one snapshot of stored items, and the constructor's argument order picks the kind.
 * Repository before helper gives type 0 (highlights); helper before repository gives type 1
 * (notes).
 */
public final class DataImportTask implements x3.j_2
{

	public final int type;

	public final String tag;

	public final BibleRepository repository;

	public final BibleDatabaseHelper databaseHelper;

	public DataImportTask(String str, BibleRepository bibleRepository, BibleDatabaseHelper bibleDatabaseHelper)
	{
		type = 0;
		tag = str;
		repository = bibleRepository;
		databaseHelper = bibleDatabaseHelper;
	}

	public DataImportTask(String str, BibleDatabaseHelper bibleDatabaseHelper, BibleRepository bibleRepository)
	{
		type = 1;
		tag = str;
		databaseHelper = bibleDatabaseHelper;
		repository = bibleRepository;
	}

	/**
	 * Every field accepts a named key or a short letter key. The letters differ between the two
	 * kinds: book is "a" for highlights but "e" for notes.
	 */
	@Override
	public final void b(p.k_2 dataNode)
	{
		int i = type;
		if (i == 0) {
			tag.equals("endu");
			D.G_2 children = dataNode.h();
			Iterator it = (Iterator) children.b;
			while (it.hasNext()) {
				K3.r_2 entry = (K3.r_2) it.next();
				p.k_2 dataNodes = new p.k_2(((x3.c_2) ((p.k_2) children.c).c).b(entry.a.a), K3.n_2.i(entry.b), 14, false);
				if (dataNode.f()) {
					// each field falls back to its short legacy key when the named key is absent
					String book = dataNodes.b("book").m() == null ? PrefsWriter.read(dataNodes, "a") : PrefsWriter.read(dataNodes, "book");
					String chapter = dataNodes.b("chapter").m() == null ? PrefsWriter.read(dataNodes, "b") : PrefsWriter.read(dataNodes, "chapter");
					String verseNumber = dataNodes.b("verseNumber").m() == null ? PrefsWriter.read(dataNodes, "c") : PrefsWriter.read(dataNodes, "verseNumber");
					String bookName = dataNodes.b("bookName").m() == null ? PrefsWriter.read(dataNodes, "d") : PrefsWriter.read(dataNodes, "bookName");
					String bookVersion = dataNodes.b("book_version").m() == null ? PrefsWriter.read(dataNodes, "e") : PrefsWriter.read(dataNodes, "book_version");
					String color = dataNodes.b("color").m() == null ? PrefsWriter.read(dataNodes, "f") : PrefsWriter.read(dataNodes, "color");
					String text = dataNodes.b("text").m() == null ? PrefsWriter.read(dataNodes, "g") : PrefsWriter.read(dataNodes, "text");
					String chapterCount = dataNodes.b("chapter_count").m() == null ? PrefsWriter.read(dataNodes, "h") : PrefsWriter.read(dataNodes, "chapter_count");
					String insertedTime = dataNodes.b("inserted_time").m() == null ? PrefsWriter.read(dataNodes, "i") : PrefsWriter.read(dataNodes, "inserted_time");
					String currentTime = dataNodes.b("currentTime").m() == null ? dataNodes.b("j").m().toString() : dataNodes.b("currentTime").m().toString();
					// The key joins the three parts with '#'. For example, book "40", chapter "5"
					// and verse "9" give "40#5#9".
					String highlightId = book + "#" + chapter + "#" + verseNumber;
					BibleRepository bibleRepository = repository;
					bibleRepository.updateNotesAll(bookName, chapter, verseNumber, color);
					databaseHelper.insertHighlight(highlightId, book, chapter, verseNumber, bookName, bookVersion, color, text, insertedTime, chapterCount);
				}
			}
			// Set after every highlight is written. Type 1 spins until it sees this flag, so notes
			// are inserted only after highlights.
			BibleRepository.cached = true;
		} else {
			tag.equals("endu");
			// wait until the highlights import has finished
			while (!BibleRepository.cached) {
			}
			D.G_2 children2 = dataNode.h();
			Iterator it2 = (Iterator) children2.b;
			while (it2.hasNext()) {
				K3.r_2 entry = (K3.r_2) it2.next();
				p.k_2 dataNodes1 = new p.k_2(((x3.c_2) ((p.k_2) children2.c).c).b(entry.a.a), K3.n_2.i(entry.b), 14, false);
				if (dataNode.f()) {
					String noteName = dataNodes1.b("note_name").m() == null ? PrefsWriter.read(dataNodes1, "a") : PrefsWriter.read(dataNodes1, "note_name");
					String note = dataNodes1.b("note").m() == null ? PrefsWriter.read(dataNodes1, "b") : PrefsWriter.read(dataNodes1, "note");
					String insertedTime = dataNodes1.b("inserted_time").m() == null ? PrefsWriter.read(dataNodes1, "d") : PrefsWriter.read(dataNodes1, "inserted_time");
					boolean userNote = dataNodes1.b("userNote").m() == null ? Boolean.parseBoolean(dataNodes1.b("i").m().toString()) : Boolean.parseBoolean(dataNodes1.b("userNote").m().toString());
					if (userNote) {
						// User-written notes carry no verse, so the book, chapter, verse, name and
						// version columns get empty strings.
						databaseHelper.insertNote(noteName, note, "", "", "", "", "", insertedTime, Boolean.valueOf(userNote));
					} else {
						String book = dataNodes1.b("book").m() == null ? PrefsWriter.read(dataNodes1, "e") : PrefsWriter.read(dataNodes1, "book");
						String chapter = dataNodes1.b("chapter").m() == null ? PrefsWriter.read(dataNodes1, "f") : PrefsWriter.read(dataNodes1, "chapter");
						String verseNumber = dataNodes1.b("verseNumber").m() == null ? PrefsWriter.read(dataNodes1, "g") : PrefsWriter.read(dataNodes1, "verseNumber");
						String bookName = dataNodes1.b("bookName").m() == null ? PrefsWriter.read(dataNodes1, "h") : PrefsWriter.read(dataNodes1, "bookName");
						String bookVersion = dataNodes1.b("book_version").m() == null ? PrefsWriter.read(dataNodes1, "c") : PrefsWriter.read(dataNodes1, "book_version");
						repository.updateColorAll(bookName, chapter, verseNumber, note);
						databaseHelper.insertNote(noteName, note, book, chapter, verseNumber, bookName, bookVersion, insertedTime, Boolean.valueOf(userNote));
					}
				}
			}
			BibleRepository.enabled = true;
		}
	}

	/**
	 * Sets the same flags b() sets at its end, so a notes import waiting on cached is released by
	 * either path.
	 */
	@Override
	public final void a()
	{
		int i = type;
		if (i == 0) {
			BibleRepository.cached = true;
		} else {
			BibleRepository.enabled = true;
		}
	}
}
