/*
 * Keeps four values in a small file under the persistent root: a timestamp, a language index and
 * two flags. The file is rewritten after each update. The constructor loads the file if it exists
 * and writes defaults if not. If setup throws, defaults are set and storeFile is nulled, so later
 * saves are skipped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FlowTrackStore
{
    protected File storeFile;
    protected final BlurayApp owner;
    protected long timestamp;
    protected int selectedId;
    protected long resumeFlag;
    protected long chapterFlag;

    public FlowTrackStore(BlurayApp owner)
    {
        String root = Registers.persistentRoot(owner);
        StringBuffer sb = new StringBuffer();
        sb.append(root);
        // No separator is added between the root and the file name.
        sb.append("discFlowTrak");
        this.storeFile = new File(sb.toString());
        this.owner = owner;

        try
        {
            (new File(root)).mkdirs();

            if (this.storeFile.exists())
            {
                this.load();
            }
            else
            {
                this.reset();
            }
        }
        catch (Throwable e)
        {
            this.reset();
            this.storeFile = null;
        }
    }

    public void update(int secs, Language langCode, int resumeTime, int chapterTime)
    {
        this.timestamp = (long)secs;
        this.selectedId = LanguageCodes.toIndex(langCode);

        // A value of -1 keeps the stored flag; timestamp and language are replaced on every call.
        if (resumeTime != -1)
        {
            this.resumeFlag = (long)resumeTime;
        }

        if (chapterTime != -1)
        {
            this.chapterFlag = (long)chapterTime;
        }

        this.save();
    }

    public void reset()
    {
        // The defaults are timestamp 0, English and both flags 0, and they are saved right away
        // through update.
        this.update(0, Language.ENGLISH, 0, 0);
    }

    public Language getSelected()
    {
        return LanguageCodes.toLanguage(this.selectedId);
    }

    /**
     * Each check is true only when the stored value is exactly 1, so the reset value 0 reads as
     * false.
     */
    public boolean isTimestampSet()
    {
        return this.timestamp == 1L;
    }

    public boolean isResumeSet()
    {
        return this.resumeFlag == 1L;
    }

    public boolean isChapterSet()
    {
        return this.chapterFlag == 1L;
    }

    protected void load()
    {
        try
        {
            DataInputStream dis = new DataInputStream(new FileInputStream(this.storeFile));
            
            try
            {
                // Fields are read in the same order save writes them: long, int, long, long, which
                // is 28 bytes in all.
                this.timestamp = dis.readLong();
                this.selectedId = dis.readInt();
                this.resumeFlag = dis.readLong();
                this.chapterFlag = dis.readLong();
            }
            finally
            {
                dis.close();
            }
        }
        catch (Throwable throwable)
        {
            // A short or unreadable file falls back to the defaults, and reset also rewrites the
            // file.
            this.reset();
            throwable.printStackTrace();
        }
    }

    public void save()
    {
        // storeFile is null only after the constructor's setup has failed.
        if (this.storeFile == null)
            return;

        try
        {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(storeFile));

            try
            {
                dos.writeLong(this.timestamp);
                dos.writeInt(this.selectedId);
                dos.writeLong(this.resumeFlag);
                dos.writeLong(this.chapterFlag);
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
