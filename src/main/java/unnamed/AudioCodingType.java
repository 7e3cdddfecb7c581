package unnamed;

import org.bluray.ti.CodingType;

/**
 * The audio codings the disc prefers per language. Compared by identity, like every CodingType,
 * so the streams of the disc refer to these very constants.
 */
public class AudioCodingType extends CodingType
{
    public static final AudioCodingType atmosHdAudio = new AudioCodingType("ATMOS_HD_AUDIO");
    public static final AudioCodingType dtsHd51Audio = new AudioCodingType("DTS_HD_5_1_AUDIO");
    public static final AudioCodingType dtsHd71Audio = new AudioCodingType("DTS_HD_7_1_AUDIO");

    private AudioCodingType(String name)
    {
        super(name);
    }
}
