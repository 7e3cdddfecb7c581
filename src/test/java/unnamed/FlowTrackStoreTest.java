package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.bluray.ti.DiscManager;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DiscPlayer;

/**
 * Job 20: FlowTrackStore's file (discFlowTrak) in the persistent folder keeps the chosen language
 * and both flags through a later start of the disc app, which takes the stored language.
 */
public class FlowTrackStoreTest {
    @BeforeClass
    public static void windowless() {
        // The player runs off-screen, without a window.
        System.setProperty("java.awt.headless", "true");
    }

    private File disc;
    private File storage;
    private DiscPlayer player;

    @Before
    public void setUp() throws IOException {
        disc = tempDir("disc");
        storage = tempDir("storage");
        copy(new File("disc"), disc);
        // Short playlists for the start-up chain.
        int[] shortOnes = { 200, 2, 3, 10, 15, 105, 700, 701 };
        for (int i = 0; i < shortOnes.length; i++)
            write(new File(disc, "BDMV/PLAYLIST/" + pad(shortOnes[i]) + ".properties"), "length=1\n");
    }

    @After
    public void tearDown() {
        if (player != null)
            player.stop();
    }

    private File persistentFolder() {
        System.setProperty("bluray.vfs.root", disc.getPath());
        String id = DiscManager.getDiscManager().getCurrentDisc().getId();
        return new File(storage, "persistent/7fff0001/4000/" + id);
    }

    @Test
    public void storedLanguageAndFlagsAreTakenAndKeptThroughALaterStart() throws Exception {
        // A later run: the language was chosen (French) and the resume flag set before.
        File store = new File(persistentFolder(), "discFlowTrak");
        store.getParentFile().mkdirs();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(store));
        out.writeLong(1L);
        out.writeInt(LanguageCodes.toIndex(Language.CANADIAN_FRENCH));
        out.writeLong(1L);
        out.writeLong(0L);
        out.close();

        player = new DiscPlayer(disc, storage, DiscPlayer.DEFAULT_MAIN, "7fff0001");
        player.start();
        long end = System.currentTimeMillis() + 10000L;
        while (RendererHolder.getRenderer().getKind() != Language.CANADIAN_FRENCH && System.currentTimeMillis() < end)
            Thread.sleep(50L);
        // The app took the stored language and wrote the store back with it and both flags kept.
        assertEquals(Language.CANADIAN_FRENCH, RendererHolder.getRenderer().getKind());
        player.stop();
        player = null;
        DataInputStream in = new DataInputStream(new FileInputStream(store));
        assertEquals(1L, in.readLong());
        assertEquals(Language.CANADIAN_FRENCH, LanguageCodes.toLanguage(in.readInt()));
        assertEquals(1L, in.readLong());
        assertEquals(0L, in.readLong());
        in.close();
    }

    private static String pad(int n) {
        String s = "0000" + n;
        return s.substring(s.length() - 5);
    }

    private static File tempDir(String prefix) throws IOException {
        File f = File.createTempFile(prefix, "");
        f.delete();
        f.mkdirs();
        return f;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            String[] names = from.list();
            for (int i = 0; i < names.length; i++)
                copy(new File(from, names[i]), new File(to, names[i]));
        } else {
            java.io.FileInputStream in = new java.io.FileInputStream(from);
            FileOutputStream out = new FileOutputStream(to);
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0)
                out.write(b, 0, n);
            in.close();
            out.close();
        }
    }

    private static void write(File f, String text) throws IOException {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }
}
