/*
 * Checks RagaDatabase against its bundled data under Robolectric. Each test gets a freshly opened
 * RagaDatabase and closes it afterwards. Table checks go through RagaDatabaseHelper directly to
 * see raw rows, while list and search checks use the query methods and mostly look for Yaman in
 * the result. The numbers pin the data: 489 rows in each table, of which the listing queries
 * return 156.
 */
package amol.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RagaDatabaseTest {

	private static final int YAMAN = 487;
	private Context context;
	private RagaDatabase database;

	@Before
	public void open() {
		context = RuntimeEnvironment.getApplication();
		database = new RagaDatabase(context).open();
	}

	@After
	public void close() {
		database.close();
	}

	/**
	 * Reads the row count and closes the cursor, so a query can be passed inline without leaking
	 * it.
	 */
	private static int count(Cursor cursor) {
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Visits every row, ORs in any match on raganame, then closes the cursor. An empty cursor is
	 * after-last at once, so the answer is false.
	 */
	private static boolean holds(Cursor cursor, String raganame) {
		boolean found = false;
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			found |= raganame.equals(cursor.getString(cursor.getColumnIndex("raganame")));
		}
		cursor.close();
		return found;
	}

	@Test
	public void firstOpenCreatesAndFillsBothTables() {
		// Counts through the helper see every row, including those the listing queries leave out.
		SQLiteDatabase db = new RagaDatabaseHelper(context).getReadableDatabase();
		assertEquals(489, count(db.rawQuery("select * from ragabase", null)));
		assertEquals(489, count(db.rawQuery("select * from swarbase", null)));
		// Yaman: aroha N R G M D N S', avaroha S' N D P M G R S. Pa stands only in the avaroha,
		// and each upper case swar sets its own column, not its lower case twin.
		Cursor swars = db.rawQuery("select S, r, re, g, ga, m, ma, p, d, dha, n, ni from swarbase where id=?",
				new String[] { String.valueOf(YAMAN) });
		swars.moveToFirst();
		// Follows the select list: for example m is 0 while ma is 1, and p is 1 although Pa stands
		// only in the avaroha.
		int[] expected = { 1, 0, 1, 0, 1, 0, 1, 1, 0, 1, 0, 1 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(swars.getColumnName(i), expected[i], swars.getInt(i));
		}
		swars.close();
	}

	@Test
	public void upgradeRebuildsBothTables() {
		// A version 3 database whose swarbase holds a stale row.
		database.close();
		// Deleting the file first leaves the hand-built database below as the only one; its stored
		// version 3 makes the next open take the upgrade path.
		context.deleteDatabase("RagaCrux");
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("RagaCrux"), null);
		old.execSQL("create table ragabase(id integer primary key)");
		old.execSQL("create table swarbase(id integer primary key, S BOOL, r BOOL, re BOOL, g BOOL, ga BOOL, m BOOL, ma BOOL, p BOOL, d BOOL, dha BOOL, n BOOL, ni BOOL)");
		old.execSQL("insert into swarbase(id, S) values (9999, 1)");
		old.setVersion(3);
		old.close();
		// Reassigning keeps the close in @After pointed at the reopened database.
		database = new RagaDatabase(context).open();
		SQLiteDatabase db = new RagaDatabaseHelper(context).getReadableDatabase();
		assertEquals(489, count(db.rawQuery("select * from ragabase", null)));
		// 489 rather than 490 shows the stale 9999 row was dropped, not kept beside the fresh
		// rows.
		assertEquals(489, count(db.rawQuery("select * from swarbase", null)));
	}

	@Test
	public void listsHonourMinPriorityAndSortByName() {
		Cursor all = database.queryAllWithInfo();
		assertEquals(156, all.getCount());
		String previous = "";
		for (all.moveToFirst(); !all.isAfterLast(); all.moveToNext()) {
			String name = all.getString(all.getColumnIndex("raganame"));
			// The empty start compares lower than any name, so the first row always passes.
			assertTrue(previous + " before " + name, previous.compareTo(name) <= 0);
			previous = name;
		}
		all.close();
		assertEquals(156, count(database.queryAll()));
		assertEquals(1, count(database.queryById(YAMAN)));
		// Asavari, Sindhura (id 14) has priority 1; 9999 is no raga at all.
		assertEquals(0, count(database.queryById(14)));
		assertEquals(0, count(database.queryById(9999)));
	}

	@Test
	public void additionalInfoFollowsThePreference() {
		String[] texts = { "Thaat: Kalyan", "Vaadi: G,  Samvaadi: N", "Time: 6pm - 9pm" };
		for (int pref = 1; pref <= 3; pref++) {
			// commit writes at once, so the query just after it sees the new preference. Prefs 1,
			// 2 and 3 give the texts in order, double space included.
			context.getSharedPreferences("RagaCrux", Context.MODE_PRIVATE).edit().putInt("prefAddnInfo", pref).commit();
			Cursor cursor = database.queryByPlaytime("6pm - 9pm");
			cursor.moveToFirst();
			while (!"Yaman".equals(cursor.getString(1))) {
				cursor.moveToNext();
			}
			assertEquals(texts[pref - 1], cursor.getString(cursor.getColumnIndex("AddnFld")));
			cursor.close();
		}
	}

	@Test
	public void searchesMatchTheirField() {
		// Mixed case still matches, so the name search ignores case.
		assertTrue(holds(database.searchByName("yAmAn"), "Yaman"));
		assertEquals(0, count(database.searchByName("zzz")));
		assertTrue(holds(database.queryByVaadiSamvadi("G", "N"), "Yaman"));
		// Swapping vaadi and samvaadi loses Yaman, so the order of the two arguments matters.
		assertFalse(holds(database.queryByVaadiSamvadi("N", "G"), "Yaman"));
		assertTrue(holds(database.queryByThaat("Kalyan"), "Yaman"));
		assertTrue(holds(database.queryByPlaytime("6pm - 9pm"), "Yaman"));
		// A null thaat gives an empty cursor rather than an error.
		assertEquals(0, count(database.queryByThaat(null)));
	}

	@Test
	public void swarSearchJoinsTheChosenSwarsWithAnd() {
		// Sa, Re, Ga, tivra Ma, Pa, Dha and Ni are all in Yaman; shuddha ma is not.
		assertTrue(holds(database.queryBySwars(true, false, true, false, true, false, true, true, false, true, false, true), "Yaman"));
		// Adding the sixth flag, m, which Yaman lacks, drops Yaman: every chosen swar must be
		// present.
		assertFalse(holds(database.queryBySwars(true, false, true, false, true, true, true, true, false, true, false, true), "Yaman"));
		int withMa = count(database.queryBySwars(false, false, false, false, false, false, true, false, false, false, false, false));
		int withBothMa = count(database.queryBySwars(false, false, false, false, false, true, true, false, false, false, false, false));
		// Asking for ma and m together leaves some ragas, but fewer than ma alone, which again
		// shows the flags join with AND.
		assertTrue(withBothMa > 0 && withBothMa < withMa);
	}
}
