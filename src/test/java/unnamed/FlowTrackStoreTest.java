package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    private TestDisc disc;

    @Before
    public void setUp() throws IOException {
        disc = new TestDisc();
        disc.shortStartUp();
    }

    @After
    public void tearDown() {
        disc.stop();
    }

    @Test
    public void storedLanguageAndFlagsAreTakenAndKeptThroughALaterStart() throws Exception {
        // A later run: the language was chosen (French) and the resume flag set before.
        File store = new File(disc.persistentFolder(), "discFlowTrak");
        store.getParentFile().mkdirs();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(store));
        out.writeLong(1L);
        out.writeInt(LanguageCodes.toIndex(Language.CANADIAN_FRENCH));
        out.writeLong(1L);
        out.writeLong(0L);
        out.close();

        disc.start(DiscPlayer.DEFAULT_MAIN);
        long end = System.currentTimeMillis() + 10000L;
        while (RendererHolder.getRenderer().getKind() != Language.CANADIAN_FRENCH && System.currentTimeMillis() < end)
            Thread.sleep(50L);
        // The app took the stored language and wrote the store back with it and both flags kept.
        assertEquals(Language.CANADIAN_FRENCH, RendererHolder.getRenderer().getKind());
        disc.stop();
        DataInputStream in = new DataInputStream(new FileInputStream(store));
        assertEquals(1L, in.readLong());
        assertEquals(Language.CANADIAN_FRENCH, LanguageCodes.toLanguage(in.readInt()));
        assertEquals(1L, in.readLong());
        assertEquals(0L, in.readLong());
        in.close();
    }
}
