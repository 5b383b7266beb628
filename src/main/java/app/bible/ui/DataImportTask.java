/*
 * Copies highlight or note records from a Firebase Realtime Database snapshot into local storage,
 * one listener instance per kind of record. For each child record it reads every field under its
 * named key or a short fallback key, then passes the values to BibleRepository and
 * BibleDatabaseHelper. The two kinds coordinate through static flags on BibleRepository. A
 * highlights task sets cached once all its records are written, and a notes task spins on that
 * flag before reading its own snapshot, then sets enabled when it is done.
 */
package app.bible.ui;

import app.bible.BibleRepository;
import util.PrefsWriter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class DataImportTask implements ValueEventListener
{

	/**
	 * Kind of import, fixed by which constructor runs: 0 for highlights, 1 for notes; onDataChange
	 * and onCancelled branch on it.
	 */
	public final int type;

	public final String tag;

	public final BibleRepository repository;

	public final BibleDatabaseHelper databaseHelper;

	/**
	 * Highlights constructor; only its argument order, repository before database helper, tells it
	 * apart from the notes constructor.
	 */
	public DataImportTask(String str, BibleRepository bibleRepository, BibleDatabaseHelper bibleDatabaseHelper)
	{
		type = 0;
		tag = str;
		repository = bibleRepository;
		databaseHelper = bibleDatabaseHelper;
	}

	/**
	 * Notes constructor, distinguished from the highlights one only by its swapped argument order.
	 */
	public DataImportTask(String str, BibleDatabaseHelper bibleDatabaseHelper, BibleRepository bibleRepository)
	{
		type = 1;
		tag = str;
		databaseHelper = bibleDatabaseHelper;
		repository = bibleRepository;
	}

	@Override
	public final void onDataChange(DataSnapshot dataNode)
	{
		int i = type;
		if (i == 0) {
			tag.equals("endu");
			// Each child of the snapshot is one highlight record.
			for (DataSnapshot dataNodes : dataNode.getChildren()) {
				if (dataNode.exists()) {
					// each field falls back to its short legacy key when the named key is absent
					String book = dataNodes.child("book").getValue() == null ? PrefsWriter.read(dataNodes, "a") : PrefsWriter.read(dataNodes, "book");
					String chapter = dataNodes.child("chapter").getValue() == null ? PrefsWriter.read(dataNodes, "b") : PrefsWriter.read(dataNodes, "chapter");
					String verseNumber = dataNodes.child("verseNumber").getValue() == null ? PrefsWriter.read(dataNodes, "c") : PrefsWriter.read(dataNodes, "verseNumber");
					String bookName = dataNodes.child("bookName").getValue() == null ? PrefsWriter.read(dataNodes, "d") : PrefsWriter.read(dataNodes, "bookName");
					String bookVersion = dataNodes.child("book_version").getValue() == null ? PrefsWriter.read(dataNodes, "e") : PrefsWriter.read(dataNodes, "book_version");
					String color = dataNodes.child("color").getValue() == null ? PrefsWriter.read(dataNodes, "f") : PrefsWriter.read(dataNodes, "color");
					String text = dataNodes.child("text").getValue() == null ? PrefsWriter.read(dataNodes, "g") : PrefsWriter.read(dataNodes, "text");
					String chapterCount = dataNodes.child("chapter_count").getValue() == null ? PrefsWriter.read(dataNodes, "h") : PrefsWriter.read(dataNodes, "chapter_count");
					String insertedTime = dataNodes.child("inserted_time").getValue() == null ? PrefsWriter.read(dataNodes, "i") : PrefsWriter.read(dataNodes, "inserted_time");
					String currentTime = dataNodes.child("currentTime").getValue() == null ? dataNodes.child("j").getValue().toString() : dataNodes.child("currentTime").getValue().toString();
					// Key for the stored highlight, joining book, chapter and verse with '#': book
					// "43", chapter "3", verse "16" give "43#3#16".
					String highlightId = book + "#" + chapter + "#" + verseNumber;
					BibleRepository bibleRepository = repository;
					// The repository call uses the verse's book name, chapter, verse number and
					// color, and runs before the row is inserted.
					bibleRepository.updateNotesAll(bookName, chapter, verseNumber, color);
					databaseHelper.insertHighlight(highlightId, book, chapter, verseNumber, bookName, bookVersion, color, text, insertedTime, chapterCount);
				}
			}
			// Set only after every child is written, so a notes task blocked on this flag starts
			// after the highlights are in place.
			BibleRepository.cached = true;
		} else {
			tag.equals("endu");
			// wait until the highlights import has finished
			while (!BibleRepository.cached) {
			}
			for (DataSnapshot dataNodes1 : dataNode.getChildren()) {
				if (dataNode.exists()) {
					String noteName = dataNodes1.child("note_name").getValue() == null ? PrefsWriter.read(dataNodes1, "a") : PrefsWriter.read(dataNodes1, "note_name");
					String note = dataNodes1.child("note").getValue() == null ? PrefsWriter.read(dataNodes1, "b") : PrefsWriter.read(dataNodes1, "note");
					String insertedTime = dataNodes1.child("inserted_time").getValue() == null ? PrefsWriter.read(dataNodes1, "d") : PrefsWriter.read(dataNodes1, "inserted_time");
					// Boolean.parseBoolean gives true only for the text "true" in any letter case,
					// so any other stored value, such as "1", makes the record a verse note.
					boolean userNote = dataNodes1.child("userNote").getValue() == null ? Boolean.parseBoolean(dataNodes1.child("i").getValue().toString()) : Boolean.parseBoolean(dataNodes1.child("userNote").getValue().toString());
					if (userNote) {
						// User notes carry no verse, so the five verse fields are stored as empty
						// strings.
						databaseHelper.insertNote(noteName, note, "", "", "", "", "", insertedTime, Boolean.valueOf(userNote));
					} else {
						String book = dataNodes1.child("book").getValue() == null ? PrefsWriter.read(dataNodes1, "e") : PrefsWriter.read(dataNodes1, "book");
						String chapter = dataNodes1.child("chapter").getValue() == null ? PrefsWriter.read(dataNodes1, "f") : PrefsWriter.read(dataNodes1, "chapter");
						String verseNumber = dataNodes1.child("verseNumber").getValue() == null ? PrefsWriter.read(dataNodes1, "g") : PrefsWriter.read(dataNodes1, "verseNumber");
						String bookName = dataNodes1.child("bookName").getValue() == null ? PrefsWriter.read(dataNodes1, "h") : PrefsWriter.read(dataNodes1, "bookName");
						String bookVersion = dataNodes1.child("book_version").getValue() == null ? PrefsWriter.read(dataNodes1, "c") : PrefsWriter.read(dataNodes1, "book_version");
						// For verse-linked notes the repository call comes before insertion and
						// takes the note text as its last argument.
						repository.updateColorAll(bookName, chapter, verseNumber, note);
						databaseHelper.insertNote(noteName, note, book, chapter, verseNumber, bookName, bookVersion, insertedTime, Boolean.valueOf(userNote));
					}
				}
			}
			BibleRepository.enabled = true;
		}
	}

	/**
	 * Sets the flags onDataChange() sets last, so a notes import waiting on cached is released by
	 * either path.
	 */
	@Override
	public final void onCancelled(DatabaseError error)
	{
		int i = type;
		if (i == 0) {
			BibleRepository.cached = true;
		} else {
			BibleRepository.enabled = true;
		}
	}
}
