/*
 * Answers content queries for sticker packs from one JSON asset. onCreate registers four URI
 * patterns. query and getType dispatch on the matched code, and query builds its MatrixCursors
 * through packCursor and stickerCursor. Only openAssetFile serves the stickers_asset pattern,
 * returning raw asset files. Both cursor builders and findPack read the pack array from getPacks,
 * which parses contents.json once and keeps it in packs for the provider's lifetime. Every write
 * operation is refused.
 */
package palmeiras.figurinhas.vikkynsnorth;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import app.network.ConnectionChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the packs of assets/contents.json to WhatsApp (and to EntryActivity): metadata,
 * metadata/<id>, stickers/<id> and the files under stickers_asset/<id>/<file>.
 */
public class StickerContentProvider extends ContentProvider {
    /**
     * Every pattern in onCreate is registered under this authority, so a URI naming any other
     * authority gets NO_MATCH.
     */
    public static final String AUTHORITY = ConnectionChecker.AUTHORITY;

    /**
     * Path prefixes shared by the matcher patterns in onCreate and the MIME types built in
     * getType.
     */
    public static final String METADATA = "metadata";
    public static final String STICKERS = "stickers";
    public static final String STICKERS_ASSET = "stickers_asset";

    // Column names WhatsApp reads.
    public static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    public static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    public static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    public static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    public static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    public static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    /**
     * Codes returned by matcher.match, on which query, getType and openAssetFile switch; an
     * unmatched URI yields NO_MATCH (-1), which each of them rejects with
     * IllegalArgumentException.
     */
    public static final int METADATA_CODE = 1;
    public static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    public static final int STICKERS_CODE = 3;
    public static final int STICKERS_ASSET_CODE = 4;

    public final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    // The "sticker_packs" array of contents.json, read on first use.
    public JSONArray packs;

    @Override
    public boolean onCreate() {
        // Each "*" matches exactly one path segment, so metadata/a/b matches nothing and a
        // stickers_asset URI needs both an identifier and a file name.
        matcher.addURI(AUTHORITY, METADATA, METADATA_CODE);
        matcher.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        matcher.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        matcher.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor;
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                cursor = packCursor(null);
                break;
            case METADATA_CODE_FOR_SINGLE_PACK:
                // The last segment is the pack identifier, e.g. metadata/3 asks for pack "3"; an
                // unknown identifier gives an empty cursor rather than an error.
                cursor = packCursor(uri.getLastPathSegment());
                break;
            case STICKERS_CODE:
                cursor = stickerCursor(uri.getLastPathSegment());
                break;
            // This also covers stickers_asset URIs, which are served only through openAssetFile.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Lets observers registered on this URI be notified of changes through the content
        // resolver.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (matcher.match(uri) != STICKERS_ASSET_CODE) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Segment 0 is the fixed stickers_asset prefix; the matcher guarantees exactly three
        // segments, so indices 1 and 2 always exist.
        List<String> segments = uri.getPathSegments();
        String identifier = segments.get(1);
        String fileName = segments.get(2);
        try {
            // The asset path drops the stickers_asset prefix: stickers_asset/1/a.webp opens asset
            // 1/a.webp.
            return getContext().getAssets().openFd(identifier + "/" + fileName);
        } catch (IOException e) {
            // The signature allows only FileNotFoundException, so a missing or unreadable asset is
            // reported as one.
            throw new FileNotFoundException(identifier + "/" + fileName + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The type is chosen by file extension alone: a name ending in .gif gives
                // image/gif, and every other name gives image/png.
                return uri.getLastPathSegment().endsWith(".gif") ? "image/gif" : "image/png";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /** One row per pack, or only the pack with this identifier (none when it is unknown). */
    public MatrixCursor packCursor(String identifier) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_PACK_IDENTIFIER_IN_QUERY,
                STICKER_PACK_NAME_IN_QUERY, STICKER_PACK_PUBLISHER_IN_QUERY, STICKER_PACK_ICON_IN_QUERY});
        JSONArray all = getPacks();
        for (int i = 0; i < all.length(); i++) {
            JSONObject pack = all.optJSONObject(i);
            // A null identifier selects every pack; otherwise every pack whose identifier equals
            // it is selected, so a duplicated identifier yields more than one row.
            if (identifier == null || identifier.equals(pack.optString("identifier"))) {
                // The icon column carries tray_image_file as a plain file name; optString turns
                // any missing key into "".
                cursor.addRow(new Object[]{pack.optString("identifier"), pack.optString("name"),
                        pack.optString("publisher"), pack.optString("tray_image_file")});
            }
        }
        return cursor;
    }

    /** The stickers of one pack, emojis joined with ","; empty for an unknown pack. */
    public MatrixCursor stickerCursor(String identifier) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        JSONObject pack = findPack(identifier);
        // An unknown pack becomes an empty array, and a pack without a stickers key gives null,
        // which the loop guard stops on; either way the cursor stays empty.
        JSONArray stickers = pack == null ? new JSONArray() : pack.optJSONArray("stickers");
        for (int i = 0; stickers != null && i < stickers.length(); i++) {
            JSONObject sticker = stickers.optJSONObject(i);
            JSONArray emojis = sticker.optJSONArray("emojis");
            List<String> list = new ArrayList<>();
            // Emojis ["a","b"] join to "a,b"; a missing or empty emojis array gives "".
            for (int j = 0; emojis != null && j < emojis.length(); j++) {
                list.add(emojis.optString(j));
            }
            cursor.addRow(new Object[]{sticker.optString("image_file"), TextUtils.join(",", list)});
        }
        return cursor;
    }

    public JSONObject findPack(String identifier) {
        JSONArray all = getPacks();
        for (int i = 0; i < all.length(); i++) {
            // optString yields "" for a missing identifier and equals(null) is false, so a null
            // argument always returns null.
            if (all.optJSONObject(i).optString("identifier").equals(identifier)) {
                return all.optJSONObject(i);
            }
        }
        return null;
    }

    /**
     * synchronized so concurrent callers, which a provider can receive on binder threads, parse
     * the file only once and all see the same array.
     */
    public synchronized JSONArray getPacks() {
        if (packs == null) {
            try (InputStream in = getContext().getAssets().open("contents.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // All bytes are collected before decoding, so a multi-byte UTF-8 character split
                // across two 4096-byte reads is still decoded whole.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                packs = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("sticker_packs");
            } catch (IOException | JSONException e) {
                // On failure packs stays null, so every later call retries the read and throws
                // again if it still fails.
                throw new IllegalStateException("Could not read contents.json: " + e.getMessage(), e);
            }
        }
        return packs;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
