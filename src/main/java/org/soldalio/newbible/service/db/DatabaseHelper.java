/*
 * Creates the database on first open by running two SQL asset scripts in order: the schema first,
 * then the seed data.
 */
package org.soldalio.newbible.service.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = "newbible.db";
    private static final int VERSION = 1;

    private final Context context;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        execAsset(db, "db/schema.sql");
        // The seed script runs second, so the tables the schema creates already exist.
        execAsset(db, "db/seed.sql");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void execAsset(SQLiteDatabase db, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream. The whole file is buffered before it is split.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // execSQL runs a single statement, so the text is split on a semicolon followed by
            // optional whitespace that ends in a newline. For example, "CREATE ...;\nINSERT ...;"
            // gives two statements, and blank pieces are skipped.
            for (String statement : out.toString("UTF-8").split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // Any read error aborts onCreate with an unchecked exception.
            throw new IllegalStateException("Can't read " + path, e);
        }
    }
}
