package standin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in base for the other apps' content providers that the data models read. It serves only
 * what is put into it: the rows inserted under each path, answered with the columns they carry
 * and filtered by "column=?" selections joined with AND, and the bundles put for each call
 * method. Every call it receives is kept in {@link #calls} as "method arg". Changes are notified
 * on the changed path.
 */
public class RowsProvider extends ContentProvider {
  public final Map<String, List<ContentValues>> tables = new HashMap<>();
  public final Map<String, Bundle> callResults = new HashMap<>();
  public final List<String> calls = new ArrayList<>();

  @Override
  public boolean onCreate() {
    return true;
  }

  public final List<ContentValues> rows(Uri uri) {
    String path = String.join("/", uri.getPathSegments());
    List<ContentValues> rows = tables.get(path);
    if (rows == null) {
      rows = new ArrayList<>();
      tables.put(path, rows);
    }
    return rows;
  }

  /**
   * Same rule as SQLite: each "?" takes one argument, and a count that differs is an error.
   */
  public static boolean matches(ContentValues row, String selection, String[] args) {
    if (selection == null) {
      return true;
    }
    int marks = selection.length() - selection.replace("?", "").length();
    if (marks != (args == null ? 0 : args.length)) {
      throw new IllegalArgumentException("bind or column index out of range: " + selection);
    }
    String[] terms = selection.split("(?i)\\s+and\\s+");
    for (int i = 0; i < terms.length; i++) {
      String[] parts = terms[i].split("=");
      // Only "column=?" terms are accepted here. SQLite would also take OR, LIKE or comparisons.
      if (parts.length != 2 || !parts[1].trim().equals("?")) {
        throw new IllegalArgumentException("unsupported selection: " + selection);
      }
      Object value = row.get(parts[0].trim());
      if (value == null || !String.valueOf(value).equals(args[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    List<ContentValues> rows = rows(uri);
    Set<String> columns = new LinkedHashSet<>();
    for (ContentValues row : rows) {
      columns.addAll(row.keySet());
    }
    String[] names = projection != null ? projection : columns.toArray(new String[0]);
    MatrixCursor cursor = new MatrixCursor(names);
    for (ContentValues row : rows) {
      if (matches(row, selection, selectionArgs)) {
        Object[] values = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
          // A projected column that no row carries reads as null here, while SQLite rejects an
          // unknown column.
          values[i] = row.get(names[i]);
        }
        cursor.addRow(values);
      }
    }
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    List<ContentValues> rows = rows(uri);
    rows.add(new ContentValues(values));
    getContext().getContentResolver().notifyChange(uri, null);
    return ContentUris.withAppendedId(uri, rows.size());
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    int count = 0;
    for (ContentValues row : rows(uri)) {
      if (matches(row, selection, selectionArgs)) {
        row.putAll(values);
        count++;
      }
    }
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    int count = 0;
    Iterator<ContentValues> iterator = rows(uri).iterator();
    while (iterator.hasNext()) {
      if (matches(iterator.next(), selection, selectionArgs)) {
        iterator.remove();
        count++;
      }
    }
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  /**
   * Sets what a call of the method answers and notifies the provider's root uri.
   */
  public void putCallResult(String authority, String method, Bundle result) {
    callResults.put(method, result);
    getContext().getContentResolver().notifyChange(Uri.parse("content://" + authority + "/"), null);
  }

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    calls.add(arg == null ? method : method + " " + arg);
    Bundle result = callResults.get(method);
    return result == null ? null : new Bundle(result);
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }
}
