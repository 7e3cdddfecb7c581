package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The feature player's bookmark: media time, chapter (0-based, as the renderer holds it) and an
 * index, kept in the file "bookmark" under the persistent root: long, int, int, 16 bytes. A time
 * of -1L means no bookmark. A bookmark read back at construction stays pending until release().
 */
public class ResumeState
{
    protected File storeFile;
    protected final BlurayApp owner;
    protected long time = -1L;
    protected int chapter;
    protected int index = -1;
    private boolean pending;

    public ResumeState(BlurayApp owner)
    {
        this.owner = owner;
        String s = Registers.persistentRoot(owner);
        this.storeFile = new File(s + "bookmark");

        try
        {
            (new File(s)).mkdirs();

            if (this.storeFile.exists())
            {
                this.load();
            }
        }
        catch (Throwable e)
        {
            // Without a usable folder the bookmark lives in memory only.
            e.printStackTrace();
            this.storeFile = null;
        }
    }

    /**
     * Playback of the player has started or stopped. Nothing runs in between: update() captures
     * the position when the player syncs, which commitButton does right after stop().
     */
    public void start()
    {
    }

    public void stop()
    {
    }

    /**
     * Captures the current media time and chapter.
     */
    public void update()
    {
        this.time = BlurayControl.getMediaTime();
        // Register 5 counts chapters from 1; 0 (no chapter) is kept as chapter 0.
        int ch = PlayerRegisters.getRegister5() - 1;
        this.chapter = ch < 0 ? 0 : ch;
        // The renderer's resume time is where a switched or resumed feature starts again, as
        // restoreState puts a loaded bookmark there.
        RendererHolder.getRenderer().setResumeTime(this.time);
    }

    public void store(long ms, int chapterIndex, int itemIndex)
    {
        this.time = ms;
        this.chapter = chapterIndex;
        this.index = itemIndex;
    }

    public long getTime()
    {
        return this.time;
    }

    public int getChapter()
    {
        return this.chapter;
    }

    public boolean isPending()
    {
        return this.pending;
    }

    /**
     * The bookmark read at start has been offered; it is no longer pending.
     */
    public void release()
    {
        this.pending = false;
    }

    /**
     * Forgets the bookmark and deletes its file.
     */
    public void clear()
    {
        this.time = -1L;
        this.chapter = 0;
        this.index = -1;
        this.pending = false;

        if (this.storeFile != null && this.storeFile.exists())
        {
            this.storeFile.delete();
        }
    }

    protected void load()
    {
        try
        {
            DataInputStream dis = new DataInputStream(new FileInputStream(this.storeFile));

            try
            {
                this.time = dis.readLong();
                this.chapter = dis.readInt();
                this.index = dis.readInt();
            }
            finally
            {
                dis.close();
            }

            this.pending = this.time != -1L;
        }
        catch (Throwable throwable)
        {
            // A short or unreadable file counts as no bookmark.
            this.time = -1L;
            this.chapter = 0;
            this.index = -1;
            throwable.printStackTrace();
        }
    }

    /**
     * Writes the bookmark; with no time set, the file is removed instead.
     */
    public void save()
    {
        if (this.storeFile == null)
            return;

        if (this.time == -1L)
        {
            if (this.storeFile.exists())
                this.storeFile.delete();
            return;
        }

        try
        {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(this.storeFile));

            try
            {
                dos.writeLong(this.time);
                dos.writeInt(this.chapter);
                dos.writeInt(this.index);
            }
            finally
            {
                dos.close();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
