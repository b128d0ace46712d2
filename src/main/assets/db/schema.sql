CREATE TABLE chapter (id INTEGER PRIMARY KEY, title TEXT NOT NULL, mode INTEGER NOT NULL);
CREATE TABLE text (id INTEGER PRIMARY KEY, chapter_id INTEGER NOT NULL REFERENCES chapter (id), page INTEGER NOT NULL, verse INTEGER NOT NULL, text TEXT NOT NULL);
CREATE INDEX text_page ON text (chapter_id, page);
CREATE TABLE reading_mark (chapter_id INTEGER NOT NULL, page INTEGER NOT NULL, PRIMARY KEY (chapter_id, page));
CREATE TABLE folder (id INTEGER PRIMARY KEY, server_id INTEGER NOT NULL UNIQUE, title TEXT NOT NULL, fixed INTEGER NOT NULL DEFAULT 0);
CREATE TABLE favorite (text_id INTEGER NOT NULL REFERENCES text (id), folder_server_id INTEGER NOT NULL, PRIMARY KEY (text_id, folder_server_id));
