package amol.android.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RagaDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "RagaCrux";
    /**
     * Raising this version makes SQLiteOpenHelper call onUpgrade on devices holding an older copy.
     */
    private static final int DB_VER = 4;

    public RagaDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    /**
     * Create the ragabase table and run the raga inserts, then create the swarbase
     * table and fill it with the notes used by each raga's aroha and avaroha.
     * Any error during creation is ignored.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL("create table ragabase(id integer primary key, thaat text, newthaat text, prahar text, playtime text, raganame text, complete text, priority integer, vaadi text, samvadi text, jaati text, aroha text, avaroha text, pakad text);");
            // The count must equal the number of insert statements; an index past the end throws,
            // and the catch below ends creation silently.
            for (int i = 0; i < 489; i++) {
                db.execSQL(insertStatements[i]);
            }

            // prepopulate swar table
            db.execSQL("create table swarbase(id integer primary key, S BOOL, r BOOL, re BOOL, g BOOL, ga BOOL, m BOOL, ma BOOL, p BOOL, d BOOL, dha BOOL, n BOOL, ni BOOL);");
            // Each swarbase row reuses the ragabase id, so the two tables join on id.
            final Cursor cursor = db.rawQuery("Select id as _id,aroha, avaroha from ragabase", null);
            // On an empty ragabase the cursor is already after last and no swarbase rows are
            // written.
            cursor.moveToFirst();
            final boolean[] swar_bool = new boolean[12];
            while (!cursor.isAfterLast()) {
                final long id = cursor.getLong(0);
                final String aroha = cursor.getString(1);
                final String avaroha = cursor.getString(2);
                // reset all bools
                for (int i = 0; i < 12; i++) {
                    swar_bool[i] = false;
                }
                // Matching is case-sensitive: each lowercase and uppercase letter sets its own
                // column, in the swarbase column order.
                if (aroha.contains("S")) {
                    swar_bool[0] = true;
                }
                if (aroha.contains("r")) {
                    swar_bool[1] = true;
                }
                if (aroha.contains("R")) {
                    swar_bool[2] = true;
                }
                if (aroha.contains("g")) {
                    swar_bool[3] = true;
                }
                if (aroha.contains("G")) {
                    swar_bool[4] = true;
                }
                if (aroha.contains("m")) {
                    swar_bool[5] = true;
                }
                if (aroha.contains("M")) {
                    swar_bool[6] = true;
                }
                if (aroha.contains("P")) {
                    swar_bool[7] = true;
                }
                if (aroha.contains("d")) {
                    swar_bool[8] = true;
                }
                if (aroha.contains("D")) {
                    swar_bool[9] = true;
                }
                if (aroha.contains("n")) {
                    swar_bool[10] = true;
                }
                if (aroha.contains("N")) {
                    swar_bool[11] = true;
                }
                // A note found in either aroha or avaroha is marked; a null string throws and
                // stops the fill.
                if (avaroha.contains("S")) {
                    swar_bool[0] = true;
                }
                if (avaroha.contains("r")) {
                    swar_bool[1] = true;
                }
                if (avaroha.contains("R")) {
                    swar_bool[2] = true;
                }
                if (avaroha.contains("g")) {
                    swar_bool[3] = true;
                }
                if (avaroha.contains("G")) {
                    swar_bool[4] = true;
                }
                if (avaroha.contains("m")) {
                    swar_bool[5] = true;
                }
                if (avaroha.contains("M")) {
                    swar_bool[6] = true;
                }
                if (avaroha.contains("P")) {
                    swar_bool[7] = true;
                }
                if (avaroha.contains("d")) {
                    swar_bool[8] = true;
                }
                if (avaroha.contains("D")) {
                    swar_bool[9] = true;
                }
                if (avaroha.contains("n")) {
                    swar_bool[10] = true;
                }
                if (avaroha.contains("N")) {
                    swar_bool[11] = true;
                }
                String query = ("insert into swarbase(id,S,r, re,g, ga , m, ma,p, d, dha, n, ni) values(") +
                        id + ", ";
                // The first value has no leading comma. Aroha "S R G" with avaroha "N P" at id 7
                // gives "values(7, 1 , 0 , 1 , 0 , 1 , 0 , 0 , 1 , 0 , 0 , 0 , 1 );".
                if (swar_bool[0]) query += "1 ";
                else query += "0 ";
                for (int i = 1; i < 12; i++) {
                    if (swar_bool[i]) query += ", 1 ";
                    else query += ", 0 ";
                }
                query += ");";
                db.execSQL(query);
                cursor.moveToNext();
            }

            cursor.close();
            return;
        } catch (Exception e) {
            // creation errors are ignored
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // onCreate then rebuilds and refills ragabase.
        db.execSQL("DROP TABLE IF EXISTS ragabase");
        onCreate(db);
    }
}
