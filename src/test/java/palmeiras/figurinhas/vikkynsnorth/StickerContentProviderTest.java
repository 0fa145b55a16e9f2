package palmeiras.figurinhas.vikkynsnorth;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {

    private static final String BASE = "content://" + StickerContentProvider.AUTHORITY + "/";

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** WhatsApp reads the packs with their column names. */
    @Test
    public void metadataListsTheFourPacks() {
        try (Cursor cursor = resolver().query(Uri.parse(BASE + "metadata"), null, null, null, null)) {
            // containsAll lets the provider return more columns than these, in any order.
            assertTrue(Arrays.asList(cursor.getColumnNames()).containsAll(Arrays.asList("sticker_pack_identifier",
                    "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon")));
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_name")));
            }
            // The packs must come in exactly this order, four of them.
            assertEquals(Arrays.asList("Figurinhas do Palmeiras", "Figurinhas do Palmeiras 2",
                    "Figurinhas do Palmeiras 3", "01 - Animadas do Palmeiras"), names);
        }
    }

    /** A pack's stickers with file names and emojis; an unknown pack has none. */
    @Test
    public void stickersOfAPackAndOfAnUnknownOne() {
        // 3 is a pack identifier, not a list index: that pack has 30 stickers, the first a61.png.
        try (Cursor cursor = resolver().query(Uri.parse(BASE + "stickers/3"), null, null, null, null)) {
            assertEquals(30, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("a61.png", cursor.getString(cursor.getColumnIndexOrThrow("sticker_file_name")));
            assertFalse(cursor.getString(cursor.getColumnIndexOrThrow("sticker_emoji")).isEmpty());
        }
        // An unknown identifier must give an empty cursor; a null one would fail here on getCount.
        try (Cursor cursor = resolver().query(Uri.parse(BASE + "stickers/99"), null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
    }

    /** A sticker file opens with the asset's bytes. */
    @Test
    public void stickerAssetOpensTheFile() throws Exception {
        byte[] expected = Files.readAllBytes(Paths.get("src/main/assets/4/a91.gif"));
        // Left open: closing it needs --add-opens java.base/java.io under Robolectric on JDK 17.
        InputStream in = resolver().openInputStream(Uri.parse(BASE + "stickers_asset/4/a91.gif"));
        // Compares the whole stream with the asset file byte for byte.
        assertArrayEquals(expected, in.readAllBytes());
    }
}
