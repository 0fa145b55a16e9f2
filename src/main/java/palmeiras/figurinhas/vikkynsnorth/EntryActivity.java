/*
 * Serves as the first screen. It builds its layout in code, starts a background load of every pack
 * from the app's own content provider, and hands the result on. On success, the packs travel as a
 * parcelable extra to StickerPackListActivity. The task holds the activity only through a weak
 * reference, and onDestroy cancels it, so a destroyed screen gets neither display call.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the packs through StickerContentProvider off the main thread, then opens the pack list
 * and finishes. A load failure stays on screen with its message.
 */
public class EntryActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public TextView errorMessage;
    /**
     * Kept in a field so that onDestroy can cancel it.
     */
    public LoadListAsyncTask loadListAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A progress bar while loading and a text for the error, both centred.
        FrameLayout root = new FrameLayout(this);
        progressBar = new ProgressBar(this);
        root.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorMessage = new TextView(this);
        errorMessage.setGravity(Gravity.CENTER);
        // Starts hidden. showErrorMessage is the only place that makes it visible.
        errorMessage.setVisibility(View.GONE);
        root.addView(errorMessage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        loadListAsyncTask = new LoadListAsyncTask(this);
        // A new task starts on each onCreate. When the activity is recreated, onDestroy has
        // already cancelled the previous task.
        loadListAsyncTask.execute();
    }

    public void showStickerPackList(ArrayList<StickerPack> stickerPacks) {
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, StickerPackListActivity.class);
        // putParcelableArrayListExtra needs Parcelable elements, so StickerPack must stay
        // Parcelable for this to compile.
        intent.putParcelableArrayListExtra("sticker_pack_list", stickerPacks);
        startActivity(intent);
        // finish removes this screen, so going back from the list does not return to the loader.
        finish();
    }

    public void showErrorMessage(String message) {
        progressBar.setVisibility(View.GONE);
        errorMessage.setText(message);
        errorMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            // cancel(true) may interrupt the background thread. AsyncTask then calls onCancelled
            // instead of onPostExecute, so neither display method runs on a destroyed activity.
            loadListAsyncTask.cancel(true);
        }
    }

    /** Reads every pack and its stickers from the provider. */
    public static ArrayList<StickerPack> fetchStickerPacks(ContentResolver resolver) {
        Uri metadata = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(StickerContentProvider.AUTHORITY).appendPath(StickerContentProvider.METADATA).build();
        ArrayList<StickerPack> stickerPacks = new ArrayList<>();
        // The cursor is closed on every path, including the throw below. A null cursor is never
        // closed, because try-with-resources skips it.
        try (Cursor cursor = resolver.query(metadata, null, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("Could not fetch from content provider, " + StickerContentProvider.AUTHORITY);
            }
            while (cursor.moveToNext()) {
                String identifier = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_IDENTIFIER_IN_QUERY));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_NAME_IN_QUERY));
                String publisher = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_PUBLISHER_IN_QUERY));
                String trayImage = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_PACK_ICON_IN_QUERY));
                // Stickers are read with one extra query per pack inside this loop, so n packs
                // cost n + 1 queries. An exception in any of them aborts the whole list.
                stickerPacks.add(new StickerPack(identifier, name, publisher, trayImage, fetchStickers(resolver, identifier)));
            }
        }
        return stickerPacks;
    }

    /** The stickers of one pack: Sticker(file name, emojis). */
    public static List<Sticker> fetchStickers(ContentResolver resolver, String identifier) {
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(StickerContentProvider.AUTHORITY)
                .appendPath(StickerContentProvider.STICKERS).appendPath(identifier).build();
        List<Sticker> stickers = new ArrayList<>();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor == null) {
                throw new IllegalStateException("Could not fetch the stickers of pack " + identifier);
            }
            while (cursor.moveToNext()) {
                String file = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_NAME_IN_QUERY));
                String emojis = cursor.getString(cursor.getColumnIndexOrThrow(StickerContentProvider.STICKER_FILE_EMOJI_IN_QUERY));
                // Example: "a,b" gives the tags [a, b], and null or "" gives an empty list. split
                // drops trailing empty strings, so "a," gives [a].
                List<String> tags = TextUtils.isEmpty(emojis) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(emojis.split(",")));
                stickers.add(new Sticker(file, tags));
            }
        }
        return stickers;
    }

    /**
     * Loads the packs in the background. The activity is held weakly; the result is a pair of
     * (error message, packs), one of them null.
     */
    public static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {
        public final WeakReference<EntryActivity> activityRef;

        public LoadListAsyncTask(EntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground(Void... voids) {
            // Checked before any provider work, because getContentResolver needs the activity. If
            // the activity has been collected, the task ends with a message that no screen will
            // show.
            EntryActivity activity = activityRef.get();
            if (activity == null) {
                return new Pair<>("Activity is gone", null);
            }
            try {
                // Any exception, including the IllegalStateException for a null cursor, becomes an
                // error pair instead of escaping the background thread.
                return new Pair<>(null, fetchStickerPacks(activity.getContentResolver()));
            } catch (Exception e) {
                // The message is what the screen shows; an exception without one shows its name.
                return new Pair<>(e.getMessage() != null ? e.getMessage() : e.toString(), null);
            }
        }

        @Override
        protected void onPostExecute(Pair<String, ArrayList<StickerPack>> result) {
            // The reference is read again because the activity may have been collected while the
            // query ran. In that case the result is dropped.
            EntryActivity activity = activityRef.get();
            if (activity != null) {
                // An error message takes precedence, and the packs are used only when first is
                // null. An empty pack list still opens the list screen.
                if (result.first != null) {
                    activity.showErrorMessage(result.first);
                } else {
                    activity.showStickerPackList(result.second);
                }
            }
        }
    }
}
