/*
 * Appends text lines to a file in the disc's binding unit storage directory, building the path
 * from the certificate id read off the disc and the current disc id. The constructor opens the
 * file once; log writes and flushes each line, and flush closes the writer for good. Every I/O
 * error is printed and swallowed, so a failed open leaves the logger silently writing nothing.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.bluray.ti.DiscManager;

/**
 * Each instance writes to its own file, and close on an instance stops only its own logging.
 */
public class FileLogger implements LogHandler
{
    private FileWriter writer;
    
    public FileLogger(final String fileName, final boolean append) {
        super();
        this.open(fileName, append);
    }
    
    @Override
    public void log(final String line) {
        try {
            // writer is null when open failed or after flush, and then lines are dropped.
            if (this.writer != null) {
                this.writer.write(line);
                this.writer.write("\n");
                this.writer.flush();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void flush() {
        try {
            if (this.writer != null) {
                this.writer.close();
                // Nulling the writer makes later log and flush calls do nothing; nothing reopens
                // it.
                this.writer = null;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    // The log lives in the binding unit storage under <certificate id>/<disc id>.
    private void open(final String fileName, final boolean append) {
        try {
            final String id = DiscManager.getDiscManager().getCurrentDisc().getId();
            final String certificateId = this.readCertificateId();
            final StringBuffer sb = new StringBuffer();
            sb.append(System.getProperty("bluray.bindingunit.root"));
            sb.append(File.separator);
            sb.append(certificateId);
            sb.append(File.separator);
            sb.append(id);
            final File parent = new File(sb.toString());
            // Missing directories are created first, because the FileWriter needs the parent to
            // exist.
            if (!parent.exists()) {
                parent.getAbsoluteFile().mkdirs();
            }
            // append true keeps existing content; false truncates the file on open.
            this.writer = new FileWriter(new File(parent, fileName).getAbsolutePath(), append);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Reads 4 bytes at offset 40 of the disc's id.bdmv as lower-case hex.
    private String readCertificateId() {
        try {
            final StringBuffer sb = new StringBuffer();
            sb.append(System.getProperty("bluray.vfs.root"));
            sb.append(File.separator);
            sb.append("CERTIFICATE");
            sb.append(File.separator);
            sb.append("id.bdmv");
            final RandomAccessFile raf = new RandomAccessFile(sb.toString(), "r");
            final byte[] buf = new byte[4];
            try {
                raf.seek(40L);
                raf.read(buf);
            }
            finally {
                raf.close();
            }
            return this.toHex(buf).toLowerCase();
        }
        catch (Exception e) {
            e.printStackTrace();
            // On any read failure this fixed string is used as the directory name instead.
            return "00000000";
        }
    }
    
    private String toHex(final byte[] array) {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; ++i) {
            // Values below 16 get a leading zero so each byte is two characters, e.g. 0x0A gives
            // 0A, not A.
            if (unsigned(array[i]) < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(unsigned(array[i])).toUpperCase());
        }
        return sb.toString();
    }
    
    private static int unsigned(final byte b) {
        // Masking removes sign extension: byte -1 becomes char 0xFFFF, and 0xFFFF & 0xFF gives
        // 255.
        return (char)b & '\u00ff';
    }
}
