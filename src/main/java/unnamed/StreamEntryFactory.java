/*
 * Builds PlayItem entries whose code, type byte, video format and optional audio stream list
 * depend on a language, a stream role, a stereo flag and the settings object. Each public create
 * method fixes the type byte and format, then asks a private lookup for the code. Most lookups are
 * if-else chains over the language that fall back to the lowest value of their run for a language
 * they do not test. State is the settings reference plus the stereo flag and role copied from it,
 * and no method reassigns any of them. Two public lookups, getStreamTypeCode and
 * getLegacyTypeCode, return codes without building an item.
 */
package unnamed;

import static unnamed.PlayItem.NO_EXTRAS;
import static unnamed.PlayItem.NO_STREAMS;

import org.bluray.ti.CodingType;

/**
 * Every PlayItem built here passes -1 as its fourth argument and NO_EXTRAS as its last, and only
 * createAudioStreams, createDolbyStream and createDolbyAc3Entry ever pass a stream list other than
 * NO_STREAMS. The code table is picked by role, then settings.isWide(), then stereo, so two calls
 * with the same language can return codes from far apart ranges. GERMAN, for instance, gives 1415
 * in a non-wide setup and 215 in a wide one for the same role.
 */
public class StreamEntryFactory {

    /**
     * Null after the no-arg constructor, and any method that then reaches a settings call throws
     * NullPointerException at that call.
     */
    private BlurayApp settings;

    /**
     * When true, the code lookups take their stereo branch: 1150 becomes 1350, 400 becomes 450 and
     * 40 becomes 45. createPrimaryStream, createPairStreams, createStream35, createStreamByType
     * and the wide fallback of createSecondaryStream also switch the format from HD to HD_3D. The
     * other create methods keep HD, or pick their format from settings alone.
     */
    private boolean stereo;

    /**
     * Passed as the role by createSecondaryStream, createDolbyStream and createStream44 to
     * getCodeFor400Range, getCodeFor100Range and getCodeFor500Range. A null value makes the
     * role.equals calls in the 400 and 500 tables throw NullPointerException.
     */
    private StreamRole profile;

    /**
     * Leaves settings and profile null and stereo false. Only methods that never touch settings or
     * profile work on such an instance, such as createStreamByType, createStream35,
     * createDolbyAc3Entry, getStreamTypeCode and getLegacyTypeCode.
     */
    public StreamEntryFactory() {
    }

    /**
     * settings must be non-null, since it is dereferenced at once. profile and stereo are read
     * only here and kept in fields, so methods that use those fields do not see later changes to
     * the settings' profile or stereo flag. createAudioStreams is the exception: it calls
     * settings.isDualAudio() on every call. Methods that call isExtended, isWide, getRegion,
     * getStreamSelector or getItemIndices on settings read those values at call time.
     */
    public StreamEntryFactory(BlurayApp settings) {
        this.settings = settings;
        this.profile = settings.getStreamRole();
        this.stereo = settings.isDualAudio();
    }

    /**
     * Code 15 with type byte 60 and ENGLISH. Only settings.isExtended() matters: when true the
     * format is HD_DOLBY, otherwise HD. The stereo field is not consulted, so a stereo setup still
     * gets a non-3D format here.
     */
    public PlayItem createStream15() {
        if (settings.isExtended()) {
            return new PlayItem(15, (byte) 60, VideoFormat.HD_DOLBY, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        } else {
            return new PlayItem(15, (byte) 60, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        }
    }

    /**
     * Creates different playitems based on the current settings
     *
     * @return the selected PlayItem
     */
    public PlayItem createStream2() {
        // Same shape as createStream15 but with code 2 and type byte 41. The two possible results
        // differ only in format: HD_DOLBY when isExtended() is true and HD otherwise.
        if (settings.isExtended()) {
            return new PlayItem(2, (byte) 41, VideoFormat.HD_DOLBY, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        } else {
            return new PlayItem(2, (byte) 41, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        }
    }

    /**
     * Picks the item in a fixed order: dual audio first, giving code 3 with no streams; then
     * Registers.isFlag615(), giving code 3 with both LPCM entries; then code 10 with both entries.
     * Every result has type byte 0 and ENGLISH. Both StreamInfoElement entries, numbered 1 and 2,
     * are ENGLISH, NORMAL and LPCM_AUDIO. They are built on each call, so no two returned items
     * share a stream array.
     */
    public PlayItem createAudioStreams() {
        // create optional items 1, 2
        StreamInfoElement[] streams = {
                new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, 0, CodingType.LPCM_AUDIO),
                new StreamInfoElement(2, Language.ENGLISH, AudioTrackKind.NORMAL, 0, CodingType.LPCM_AUDIO)
        };

        if (settings.isDualAudio()) {
            // In the dual-audio case the format follows isExtended() as in createStream15,
            // HD_DOLBY or HD, and no stream list is attached even though one was just built.
            if (settings.isExtended()) {
                return new PlayItem(3, (byte) 0, VideoFormat.HD_DOLBY, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
            } else {
                return new PlayItem(3, (byte) 0, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
            }
        } else if (Registers.isFlag615()) {
            // Reached only when dual audio is off. The static Registers.isFlag615() is read from
            // outside settings. When it is true the code stays 3, both LPCM entries are attached
            // and the format is fixed to HD.
            return new PlayItem(3, (byte) 0, VideoFormat.HD, -1, Language.ENGLISH, streams, NO_EXTRAS);
        } else {
            if (settings.isDualAudio()) {
                return new PlayItem(10, (byte) 0, VideoFormat.HD_3D, -1, Language.ENGLISH, streams, NO_EXTRAS);
            } else {
                // Last resort when neither dual audio nor the Registers flag applies: code 10, HD,
                // with both LPCM entries.
                return new PlayItem(10, (byte) 0, VideoFormat.HD, -1, Language.ENGLISH, streams, NO_EXTRAS);
            }
        }
    }

    /**
     * Type byte 40 in every case. If the stream selector reports the language as primary or
     * secondary, the code comes from the twelve-entry 1050 table, otherwise from the 31-entry 1000
     * table. Stereo then raises the code by 200 and switches HD to HD_3D. A matched GERMAN gives
     * 1056, or 1256 in stereo, and an unmatched SWEDISH gives 1028. A matched language missing
     * from the 1050 table, such as ARABIC, gets 1050, not 1001.
     */
    public PlayItem createPrimaryStream(Language language) {
        // getStreamSelector() is called once per test, and isSecondary is asked only when
        // isPrimary returns false.
        if (settings.getStreamSelector().isPrimary(language) || settings.getStreamSelector().isSecondary(language)) {
            // The stereo field, not a fresh settings read, is passed to getCodeBase1050. The code
            // range and the HD or HD_3D format therefore come from the same value and cannot
            // disagree.
            if (!stereo) {
                return new PlayItem(getCodeBase1050(language, stereo), (byte) 40,
                        VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
            } else {
                return new PlayItem(getCodeBase1050(language, stereo), (byte) 40,
                        VideoFormat.HD_3D, -1, language, NO_STREAMS, NO_EXTRAS);
            }
        } else {
            // Unmatched languages use getCodeBase1000. It has entries for ARABIC, CROATIAN,
            // FINNISH, GREEK and others that the 1050 table sends to its base value.
            if (!stereo) {
                return new PlayItem(getCodeBase1000(language, stereo), (byte) 40,
                        VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
            } else {
                return new PlayItem(getCodeBase1000(language, stereo), (byte) 40,
                        VideoFormat.HD_3D, -1, language, NO_STREAMS, NO_EXTRAS);
            }
        }
    }

    /**
     * Returns a two-slot array. Slot 0 is a type-39 item from the 1150 table, slot 1 a type-38
     * item from the 1100 table, each HD or HD_3D by stereo. Slot 0 is filled only when the
     * selector reports the language as primary or secondary, and is null otherwise, so callers
     * must check it. A matched GERMAN without stereo gives codes [1156, 1113]. An unmatched GERMAN
     * in stereo gives [null, 1313].
     */
    public PlayItem[] createPairStreams(Language language) {
        // A new array per call, so the caller may change it without affecting later results. Every
        // branch below writes both slots.
        PlayItem[] items = new PlayItem[2];

        // Same selector test as createPrimaryStream, so for any language the two methods agree on
        // whether the short twelve-entry tables apply.
        if (settings.getStreamSelector().isPrimary(language) || settings.getStreamSelector().isSecondary(language)) {
            if (!stereo) {
                items[0] = new PlayItem(getCodeBase1150(language, stereo), (byte) 39, VideoFormat.HD,
                        -1, language, NO_STREAMS, NO_EXTRAS);
                items[1] = new PlayItem(getCodeBase1100(language, stereo), (byte) 38, VideoFormat.HD,
                        -1, language, NO_STREAMS, NO_EXTRAS);
            } else {
                items[0] = new PlayItem(getCodeBase1150(language, stereo), (byte) 39, VideoFormat.HD_3D,
                        -1, language, NO_STREAMS, NO_EXTRAS);
                items[1] = new PlayItem(getCodeBase1100(language, stereo), (byte) 38, VideoFormat.HD_3D,
                        -1, language, NO_STREAMS, NO_EXTRAS);
            }
        } else {
            if (!stereo) {
                // Slot 0 is set to null for a language the selector does not match, while slot 1
                // is still built, so the array length stays 2.
                items[0] = null;
                // Slot 1 uses the 1100 table on both paths, so its code never depends on the
                // selector. ARABIC gives 1101 whether matched or not.
                items[1] = new PlayItem(getCodeBase1100(language, stereo), (byte) 38, VideoFormat.HD,
                        -1, language, NO_STREAMS, NO_EXTRAS);
            } else {
                items[0] = null;
                items[1] = new PlayItem(getCodeBase1100(language, stereo), (byte) 38, VideoFormat.HD_3D,
                        -1, language, NO_STREAMS, NO_EXTRAS);
            }
        }

        // Length is 2 on every path, and only slot 0 can be null.
        return items;
    }

    /**
     * Code 1090, or 1290 in stereo, with type byte 35 and ENGLISH. No language lookup is involved,
     * so the result differs between calls only through the stereo field.
     */
    public PlayItem createStream35() {
        if (!stereo) {
            return new PlayItem(getCodeBase1090(stereo), (byte) 35, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        } else {
            return new PlayItem(getCodeBase1090(stereo), (byte) 35, VideoFormat.HD_3D, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
        }
    }

    public PlayItem createSecondaryStream(Language language) {
        // getItemIndices(language) must not return null, or .length throws. Both conditions are needed
        // for the fallback. A wide setup that has streams for the language, or any non-wide setup,
        // takes the per-language path below.
        if (settings.getItemIndices(language).length == 0 && settings.isWide()) {
            // Fallback for a wide setup with no item indices for the language. The code then
            // depends on stereo alone, through getFallbackCode, and the item still carries the
            // requested language.
            if (!stereo) {
                // The literal false matches the stereo test above, so this branch gets 0xf9 unless
                // a subclass overrides getFallbackCode.
                return new PlayItem(getFallbackCode(false), (byte) 42, VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
            } else {
                // Stereo fallback: 0x12b with HD_3D. This is the only place in the method where
                // stereo changes the format.
                return new PlayItem(getFallbackCode(true), (byte) 42, VideoFormat.HD_3D, -1, language, NO_STREAMS, NO_EXTRAS);
            }
        } else {
            // Passes the captured profile to getCodeFor400Range and always uses HD, even when
            // stereo selects the 250 or 450 code runs. A wide stereo setup that has item indices
            // for GERMAN, with role PRIMARY, gets 265. A role outside the six that table tests
            // yields an item with code -1.
            return new PlayItem(getCodeFor400Range(language, profile, stereo), (byte) 42,
                    VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
        }
    }

    /**
     * Type byte 13 and HD in both branches. The code comes from getCodeFor100Range with the
     * captured role and stereo, so stereo moves the code into the 150 run without changing the
     * format. ENGLISH_RNIB in a restricted region also gets one AC3 stream entry.
     */
    public PlayItem createDolbyStream(Language language) {
        // The && short-circuits, so getRegion().isRestricted() runs only for ENGLISH_RNIB, and the
        // region must be non-null then. The same test inside getCodeFor100Range gives this branch
        // the code 132, or 182 in stereo.
        if (language.equals(Language.ENGLISH_RNIB) && settings.getRegion().isRestricted()) {
            // The single stream entry is numbered 1 and tagged ENGLISH_RNIB. createDolbyAc3Entry,
            // by contrast, tags its AC3 entry ENGLISH.
            return new PlayItem(getCodeFor100Range(language, profile, stereo), (byte) 13,
                    VideoFormat.HD, -1, language, new StreamInfoElement[]{
                    new StreamInfoElement(1, Language.ENGLISH_RNIB, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO)}, NO_EXTRAS);
        } else {
            // Any other language gets no stream list, and so does ENGLISH_RNIB in an unrestricted
            // region. That unrestricted ENGLISH_RNIB case falls through the 100 table to its base,
            // 100 or 150 in stereo.
            return new PlayItem(getCodeFor100Range(language, profile, stereo), (byte) 13,
                    VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
        }
    }

    /**
     * Type byte 44, HD, with the code from getCodeFor500Range using the captured role and stereo.
     * With role SECONDARY, GERMAN gives 615 in a wide non-stereo setup and 1565 in a non-wide one.
     * Unlike createSecondaryStream, no role makes this code -1.
     */
    public PlayItem createStream44(Language language) {
        return new PlayItem(getCodeFor500Range(language, profile, stereo), (byte) 44,
                VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
    }

    /**
     * Builds an item only for type bytes 4, 22 and 23, using the byte itself as the item's type
     * and getStreamSubtype for the code. Any other byte returns null, so callers must check. The
     * format is HD_3D when stereo is set and HD otherwise.
     */
    public PlayItem createStreamByType(byte type) {
        // Computed once before the switch, so all three cases share it.
        VideoFormat format = stereo ? VideoFormat.HD_3D : VideoFormat.HD;

        switch (type) {
            // Type 4 is built for ENGLISH, giving code 40, or 45 in stereo.
            case 4:
                return new PlayItem(getStreamSubtype(type, Language.ENGLISH, StreamRole.PRIMARY, stereo), type,
                        format, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
            // Type 22 is also built for ENGLISH and gives 41, or 46 in stereo.
            case 22:
                return new PlayItem(getStreamSubtype(type, Language.ENGLISH, StreamRole.PRIMARY, stereo), type,
                        format, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS);
            // Type 23 is the only one built for GERMAN and gives 42, or 47 in stereo.
            case 23:
                return new PlayItem(getStreamSubtype(type, Language.GERMAN, StreamRole.PRIMARY, stereo), type,
                        format, -1, Language.GERMAN, NO_STREAMS, NO_EXTRAS);
            // Each case above passes a language its getStreamSubtype case accepts, so the method
            // returns either an item with a real code or null, never an item with code -1.
            default:
                return null;
        }
    }

    /**
     * Type byte 21, always HD. The single AC3 stream entry is tagged ENGLISH whatever language is
     * passed; only the code varies, through getShiftedLegacyTypeCode.
     */
    public PlayItem createDolbyAc3Entry(Language language, StreamRole role) {
        // For GERMAN the code is 0x25c with role SECONDARY, 0x194 with EXTENDED and 0x130 with any
        // other role. A language with no entry gets 0x258, 400 or 300 in those three cases.
        return new PlayItem(getShiftedLegacyTypeCode(language, role), (byte) 21, VideoFormat.HD, -1, language,
                new StreamInfoElement[]{
                        new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, 0, CodingType.DOLBY_AC3_AUDIO),
                }, NO_EXTRAS);
    }

    public PlayItem createStream13(Language language, StreamRole role) {
        // Cantonese is mapped to Traditional Chinese
        if (language.equals(Language.CANTONESE)) {
            // getSmallTypeCode already returns 0x6a for both CANTONESE and TRADITIONAL_CHINESE.
            // The remap therefore leaves the code unchanged and only makes the returned item carry
            // TRADITIONAL_CHINESE. Reassigning the parameter affects nothing outside the method.
            language = Language.TRADITIONAL_CHINESE;
        }

        // Type byte 13 and HD, as in createDolbyStream, but the code comes from the small table
        // based at 0x64. LATIN_SPANISH, for example, gives 0x66 when the region is USA_D1 and 0x76
        // elsewhere.
        return new PlayItem(getSmallTypeCode(language, role), (byte) 13, VideoFormat.HD, -1, language, NO_STREAMS, NO_EXTRAS);
    }

    /**
     * Maps 35 language groups to consecutive values from 0x32 to 0x54, in the order tested, with
     * ENGLISH first. A language not tested, such as CROATIAN, FINNISH, ESTONIAN, ICELANDIC,
     * LATVIAN, LITHUANIAN or SERBIAN, gets 0x32 like ENGLISH. The method reads no fields and no
     * settings. language.equals is called first, so a null language throws NullPointerException.
     */
    public int getStreamTypeCode(Language language) {
        if (language.equals(Language.ENGLISH)) {
            return 0x32;
        } else if (language.equals(Language.ARABIC)) {
            return 0x33;
        } else if (language.equals(Language.BAHASA)) {
            return 0x34;
        } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
            return 0x35;
        } else if (language.equals(Language.BULGARIAN)) {
            return 0x36;
        } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
            // Two languages share one value here. The same holds for DUTCH and FLEMISH,
            // TRADITIONAL_CHINESE and CANTONESE, and RUSSIAN and KAZAKH, so the 35 values cover 39
            // languages.
            return 0x37;
        } else if (language.equals(Language.CZECH)) {
            return 0x38;
        } else if (language.equals(Language.DANISH)) {
            return 0x39;
        } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
            return 0x3a;
        } else if (language.equals(Language.EURO_PORTUGUESE)) {
            return 0x3b;
        } else if (language.equals(Language.CANADIAN_FRENCH)) {
            return 0x3c;
        } else if (language.equals(Language.PARISIAN_FRENCH)) {
            return 0x3d;
        } else if (language.equals(Language.GERMAN)) {
            return 0x3e;
        } else if (language.equals(Language.GREEK)) {
            return 0x3f;
        } else if (language.equals(Language.HEBREW)) {
            return 0x40;
        } else if (language.equals(Language.PORTUGUESE)) {
            return 0x41;
        } else if (language.equals(Language.HUNGARIAN)) {
            return 0x42;
        } else if (language.equals(Language.ITALIAN)) {
            return 0x43;
        } else if (language.equals(Language.JAPANESE)) {
            return 0x44;
        } else if (language.equals(Language.KOREAN)) {
            return 0x45;
        } else if (language.equals(Language.LATIN_SPANISH)) {
            return 0x46;
        } else if (language.equals(Language.MALAYSIAN)) {
            return 0x47;
        } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
            return 0x48;
        } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
            return 0x49;
        } else if (language.equals(Language.NORWEGIAN)) {
            return 0x4a;
        } else if (language.equals(Language.POLISH)) {
            return 0x4b;
        } else if (language.equals(Language.ROMANIAN)) {
            return 0x4c;
        } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
            return 0x4d;
        } else if (language.equals(Language.SLOVAK)) {
            return 0x4e;
        } else if (language.equals(Language.SLOVENIAN)) {
            return 0x4f;
        } else if (language.equals(Language.SWEDISH)) {
            return 0x50;
        } else if (language.equals(Language.THAI)) {
            return 0x51;
        } else if (language.equals(Language.TURKISH)) {
            return 0x52;
        } else if (language.equals(Language.UKRAINIAN)) {
            return 0x53;
        } else if (language.equals(Language.VIETNAMESE)) {
            return 0x54;
        }

        // The default equals ENGLISH's value, so a caller cannot tell an untested language from
        // ENGLISH by the result.
        return 0x32;
    }

    /**
     * Twelve-entry table, 1150 to 1161 when not stereo and 1350 to 1361 in stereo, so the stereo
     * code is always the plain code plus 200. Within this class only createPairStreams calls it,
     * for slot 0. A language outside the twelve, such as ARABIC or FINNISH, gets the ENGLISH
     * value.
     */
    private int getCodeBase1150(Language language, boolean stereo) {
        if (!stereo) {
            if (language.equals(Language.ENGLISH)) {
                return 1150;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1151;
            } else if (language.equals(Language.DANISH)) {
                return 1152;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1153;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1154;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1155;
            } else if (language.equals(Language.GERMAN)) {
                return 1156;
            } else if (language.equals(Language.ITALIAN)) {
                return 1157;
            } else if (language.equals(Language.JAPANESE)) {
                return 1158;
            } else if (language.equals(Language.KOREAN)) {
                return 1159;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1160;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1161;
            }

            // Untested languages get 1150, the same as ENGLISH.
            return 1150;
        } else {
            // Same languages in the same order as above, each 200 higher, from ENGLISH at 1350 up
            // to TRADITIONAL_CHINESE or CANTONESE at 1361.
            if (language.equals(Language.ENGLISH)) {
                return 1350;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1351;
            } else if (language.equals(Language.DANISH)) {
                return 1352;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1353;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1354;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1355;
            } else if (language.equals(Language.GERMAN)) {
                return 1356;
            } else if (language.equals(Language.ITALIAN)) {
                return 1357;
            } else if (language.equals(Language.JAPANESE)) {
                return 1358;
            } else if (language.equals(Language.KOREAN)) {
                return 1359;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1360;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1361;
            }

            return 1350;
        }
    }

    /**
     * Same twelve languages in the same order as getCodeBase1150, each 100 lower: 1050 to 1061, or
     * 1250 to 1261 in stereo. createPrimaryStream uses it when the selector matches the language,
     * so GERMAN gives 1056 or 1256.
     */
    private int getCodeBase1050(Language language, boolean stereo) {
        if (!stereo) {
            if (language.equals(Language.ENGLISH)) {
                return 1050;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1051;
            } else if (language.equals(Language.DANISH)) {
                return 1052;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1053;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1054;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1055;
            } else if (language.equals(Language.GERMAN)) {
                return 1056;
            } else if (language.equals(Language.ITALIAN)) {
                return 1057;
            } else if (language.equals(Language.JAPANESE)) {
                return 1058;
            } else if (language.equals(Language.KOREAN)) {
                return 1059;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1060;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1061;
            }

            // Untested languages get 1050, the ENGLISH value.
            return 1050;
        } else {
            // Stereo codes are the plain ones plus 200, so ITALIAN moves from 1057 to 1257.
            if (language.equals(Language.ENGLISH)) {
                return 1250;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1251;
            } else if (language.equals(Language.DANISH)) {
                return 1252;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1253;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1254;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1255;
            } else if (language.equals(Language.GERMAN)) {
                return 1256;
            } else if (language.equals(Language.ITALIAN)) {
                return 1257;
            } else if (language.equals(Language.JAPANESE)) {
                return 1258;
            } else if (language.equals(Language.KOREAN)) {
                return 1259;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1260;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1261;
            }

            return 1250;
        }
    }

    /**
     * Thirty-one entries, 1100 to 1130 when not stereo and 1300 to 1330 in stereo. It covers more
     * languages than the twelve-entry tables, including ARABIC, CROATIAN, FINNISH, GREEK and
     * UKRAINIAN. createPairStreams uses it for slot 1 whether or not the selector matches.
     * Untested languages such as BAHASA, ESTONIAN or THAI get the ENGLISH value.
     */
    private int getCodeBase1100(Language language, boolean stereo) {
        if (!stereo) {
            if (language.equals(Language.ENGLISH)) {
                return 1100;
            } else if (language.equals(Language.ARABIC)) {
                return 1101;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 1102;
            } else if (language.equals(Language.BULGARIAN)) {
                return 1103;
            } else if (language.equals(Language.CROATIAN)) {
                return 1104;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1105;
            } else if (language.equals(Language.CZECH)) {
                return 1106;
            } else if (language.equals(Language.DANISH)) {
                return 1107;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1108;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 1109;
            } else if (language.equals(Language.FINNISH)) {
                return 1110;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1111;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1112;
            } else if (language.equals(Language.GERMAN)) {
                return 1113;
            } else if (language.equals(Language.GREEK)) {
                return 1114;
            } else if (language.equals(Language.HEBREW)) {
                return 1115;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 1116;
            } else if (language.equals(Language.ITALIAN)) {
                return 1117;
            } else if (language.equals(Language.JAPANESE)) {
                return 1118;
            } else if (language.equals(Language.KOREAN)) {
                return 1119;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1120;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 1121;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1122;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 1123;
            } else if (language.equals(Language.POLISH)) {
                return 1124;
            } else if (language.equals(Language.ROMANIAN)) {
                return 1125;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 1126;
            } else if (language.equals(Language.SLOVAK)) {
                return 1127;
            } else if (language.equals(Language.SWEDISH)) {
                return 1128;
            } else if (language.equals(Language.TURKISH)) {
                return 1129;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 1130;
            }

            // Untested languages get 1100.
            return 1100;
        } else {
            // Each stereo value is the plain one plus 200, so UKRAINIAN goes from 1130 to 1330.
            if (language.equals(Language.ENGLISH)) {
                return 1300;
            } else if (language.equals(Language.ARABIC)) {
                return 1301;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 1302;
            } else if (language.equals(Language.BULGARIAN)) {
                return 1303;
            } else if (language.equals(Language.CROATIAN)) {
                return 1304;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1305;
            } else if (language.equals(Language.CZECH)) {
                return 1306;
            } else if (language.equals(Language.DANISH)) {
                return 1307;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1308;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 1309;
            } else if (language.equals(Language.FINNISH)) {
                return 1310;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1311;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1312;
            } else if (language.equals(Language.GERMAN)) {
                return 1313;
            } else if (language.equals(Language.GREEK)) {
                return 1314;
            } else if (language.equals(Language.HEBREW)) {
                return 1315;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 1316;
            } else if (language.equals(Language.ITALIAN)) {
                return 1317;
            } else if (language.equals(Language.JAPANESE)) {
                return 1318;
            } else if (language.equals(Language.KOREAN)) {
                return 1319;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1320;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 1321;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1322;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 1323;
            } else if (language.equals(Language.POLISH)) {
                return 1324;
            } else if (language.equals(Language.ROMANIAN)) {
                return 1325;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 1326;
            } else if (language.equals(Language.SLOVAK)) {
                return 1327;
            } else if (language.equals(Language.SWEDISH)) {
                return 1328;
            } else if (language.equals(Language.TURKISH)) {
                return 1329;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 1330;
            }

            return 1300;
        }
    }

    /**
     * Same 31 languages in the same order as getCodeBase1100, each 100 lower: 1000 to 1030, or
     * 1200 to 1230 in stereo. createPrimaryStream uses it for a language the selector does not
     * match. An unmatched POLISH gives 1024, or 1224 in stereo.
     */
    private int getCodeBase1000(Language language, boolean stereo) {
        if (!stereo) {
            if (language.equals(Language.ENGLISH)) {
                return 1000;
            } else if (language.equals(Language.ARABIC)) {
                return 1001;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 1002;
            } else if (language.equals(Language.BULGARIAN)) {
                return 1003;
            } else if (language.equals(Language.CROATIAN)) {
                return 1004;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1005;
            } else if (language.equals(Language.CZECH)) {
                return 1006;
            } else if (language.equals(Language.DANISH)) {
                return 1007;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1008;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 1009;
            } else if (language.equals(Language.FINNISH)) {
                return 1010;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1011;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1012;
            } else if (language.equals(Language.GERMAN)) {
                return 1013;
            } else if (language.equals(Language.GREEK)) {
                return 1014;
            } else if (language.equals(Language.HEBREW)) {
                return 1015;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 1016;
            } else if (language.equals(Language.ITALIAN)) {
                return 1017;
            } else if (language.equals(Language.JAPANESE)) {
                return 1018;
            } else if (language.equals(Language.KOREAN)) {
                return 1019;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1020;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 1021;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1022;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 1023;
            } else if (language.equals(Language.POLISH)) {
                return 1024;
            } else if (language.equals(Language.ROMANIAN)) {
                return 1025;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 1026;
            } else if (language.equals(Language.SLOVAK)) {
                return 1027;
            } else if (language.equals(Language.SWEDISH)) {
                return 1028;
            } else if (language.equals(Language.TURKISH)) {
                return 1029;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 1030;
            }

            // Untested languages get 1000, the ENGLISH value.
            return 1000;
        } else {
            // Stereo values are 200 higher, forming the 1200 to 1230 run.
            if (language.equals(Language.ENGLISH)) {
                return 1200;
            } else if (language.equals(Language.ARABIC)) {
                return 1201;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 1202;
            } else if (language.equals(Language.BULGARIAN)) {
                return 1203;
            } else if (language.equals(Language.CROATIAN)) {
                return 1204;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 1205;
            } else if (language.equals(Language.CZECH)) {
                return 1206;
            } else if (language.equals(Language.DANISH)) {
                return 1207;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 1208;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 1209;
            } else if (language.equals(Language.FINNISH)) {
                return 1210;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                return 1211;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 1212;
            } else if (language.equals(Language.GERMAN)) {
                return 1213;
            } else if (language.equals(Language.GREEK)) {
                return 1214;
            } else if (language.equals(Language.HEBREW)) {
                return 1215;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 1216;
            } else if (language.equals(Language.ITALIAN)) {
                return 1217;
            } else if (language.equals(Language.JAPANESE)) {
                return 1218;
            } else if (language.equals(Language.KOREAN)) {
                return 1219;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 1220;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 1221;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 1222;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 1223;
            } else if (language.equals(Language.POLISH)) {
                return 1224;
            } else if (language.equals(Language.ROMANIAN)) {
                return 1225;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 1226;
            } else if (language.equals(Language.SLOVAK)) {
                return 1227;
            } else if (language.equals(Language.SWEDISH)) {
                return 1228;
            } else if (language.equals(Language.TURKISH)) {
                return 1229;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 1230;
            }

            return 1200;
        }
    }

    /**
     * The only code chosen without a language: 1090, or 1290 in stereo. createStream35 uses it.
     */
    private int getCodeBase1090(boolean stereo) {
        if (!stereo) {
            return 1090;
        } else {
            return 1290;
        }
    }

    /**
     * Chooses among seven language runs by role, then settings.isWide(), then stereo. PRIMARY,
     * TERTIARY and QUATERNARY use 1400 when not wide, else 200 or 250. EXTENDED, SECONDARY and
     * COMPACT use 1500 for a non-wide SECONDARY role, 1400 for a non-wide COMPACT role, and 400 or
     * 450 for the rest. Any other role returns -1. isWide() is read at call time, at most twice
     * per lookup.
     */
    private int getCodeFor400Range(Language language, StreamRole role, boolean stereo) {
        // Role is tested before anything else, so the role, not the stereo flag, decides which
        // family of runs applies.
        if (role.equals(StreamRole.PRIMARY) || role.equals(StreamRole.TERTIARY) || role.equals(StreamRole.QUATERNARY)) {
            // Non-wide lookups for this role group ignore stereo and use the 42-entry run 1400 to
            // 1441. Unlike the wide runs, that run includes PORTUGUESE and MALAYSIAN.
            if (!settings.isWide()) {
                if (language.equals(Language.ENGLISH)) {
                    return 1400;
                } else if (language.equals(Language.ARABIC)) {
                    return 1401;
                } else if (language.equals(Language.BAHASA)) {
                    return 1402;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1403;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1404;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1405;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1406;
                } else if (language.equals(Language.CZECH)) {
                    return 1407;
                } else if (language.equals(Language.DANISH)) {
                    return 1408;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1409;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1410;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1411;
                } else if (language.equals(Language.FINNISH)) {
                    return 1412;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1413;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1414;
                } else if (language.equals(Language.GERMAN)) {
                    return 1415;
                } else if (language.equals(Language.GREEK)) {
                    return 1416;
                } else if (language.equals(Language.HEBREW)) {
                    return 1417;
                } else if (language.equals(Language.PORTUGUESE)) {
                    // PORTUGUESE gets its own value here and in the 1500 run. The 200, 250, 400
                    // and 450 runs have no PORTUGUESE or MALAYSIAN test, so those two languages
                    // get the run's base value there.
                    return 1418;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1419;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1420;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1421;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1422;
                } else if (language.equals(Language.KOREAN)) {
                    return 1423;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1424;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1425;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1426;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1427;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1428;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1429;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1430;
                } else if (language.equals(Language.POLISH)) {
                    return 1431;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1432;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1433;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1434;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1435;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1436;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1437;
                } else if (language.equals(Language.THAI)) {
                    return 1438;
                } else if (language.equals(Language.TURKISH)) {
                    return 1439;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1440;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1441;
                }

                // Untested languages get 1400, the ENGLISH value.
                return 1400;
            } else if (!stereo) {
                // Wide and not stereo: a 40-entry run, 200 to 239. GERMAN gives 215 here against
                // 1415 when not wide, and PORTUGUESE falls back to 200.
                if (language.equals(Language.ENGLISH)) {
                    return 200;
                } else if (language.equals(Language.ARABIC)) {
                    return 201;
                } else if (language.equals(Language.BAHASA)) {
                    return 202;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 203;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 204;
                } else if (language.equals(Language.CROATIAN)) {
                    return 205;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 206;
                } else if (language.equals(Language.CZECH)) {
                    return 207;
                } else if (language.equals(Language.DANISH)) {
                    return 208;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 209;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 210;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 211;
                } else if (language.equals(Language.FINNISH)) {
                    return 212;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 213;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 214;
                } else if (language.equals(Language.GERMAN)) {
                    return 215;
                } else if (language.equals(Language.GREEK)) {
                    return 216;
                } else if (language.equals(Language.HEBREW)) {
                    return 217;
                } else if (language.equals(Language.HUNGARIAN)) {
                    // With no PORTUGUESE test between HEBREW and HUNGARIAN, and none for MALAYSIAN
                    // after LITHUANIAN, the wide runs hold 40 values where the non-wide ones hold
                    // 42. VIETNAMESE therefore ends this run at 239, against 1441 in the non-wide
                    // run.
                    return 218;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 219;
                } else if (language.equals(Language.ITALIAN)) {
                    return 220;
                } else if (language.equals(Language.JAPANESE)) {
                    return 221;
                } else if (language.equals(Language.KOREAN)) {
                    return 222;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 223;
                } else if (language.equals(Language.LATVIAN)) {
                    return 224;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 225;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 226;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 227;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 228;
                } else if (language.equals(Language.POLISH)) {
                    return 229;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 230;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 231;
                } else if (language.equals(Language.SERBIAN)) {
                    return 232;
                } else if (language.equals(Language.SLOVAK)) {
                    return 233;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 234;
                } else if (language.equals(Language.SWEDISH)) {
                    return 235;
                } else if (language.equals(Language.THAI)) {
                    return 236;
                } else if (language.equals(Language.TURKISH)) {
                    return 237;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 238;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 239;
                }

                // Untested languages get 200.
                return 200;
            } else {
                // Wide and stereo: same languages and order, each 50 higher, 250 to 289. GERMAN
                // gives 265.
                if (language.equals(Language.ENGLISH)) {
                    return 250;
                } else if (language.equals(Language.ARABIC)) {
                    return 251;
                } else if (language.equals(Language.BAHASA)) {
                    return 252;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 253;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 254;
                } else if (language.equals(Language.CROATIAN)) {
                    return 255;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 256;
                } else if (language.equals(Language.CZECH)) {
                    return 257;
                } else if (language.equals(Language.DANISH)) {
                    return 258;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 259;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 260;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 261;
                } else if (language.equals(Language.FINNISH)) {
                    return 262;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 263;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 264;
                } else if (language.equals(Language.GERMAN)) {
                    return 265;
                } else if (language.equals(Language.GREEK)) {
                    return 266;
                } else if (language.equals(Language.HEBREW)) {
                    return 267;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 268;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 269;
                } else if (language.equals(Language.ITALIAN)) {
                    return 270;
                } else if (language.equals(Language.JAPANESE)) {
                    return 271;
                } else if (language.equals(Language.KOREAN)) {
                    return 272;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 273;
                } else if (language.equals(Language.LATVIAN)) {
                    return 274;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 275;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 276;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 277;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 278;
                } else if (language.equals(Language.POLISH)) {
                    return 279;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 280;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 281;
                } else if (language.equals(Language.SERBIAN)) {
                    return 282;
                } else if (language.equals(Language.SLOVAK)) {
                    return 283;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 284;
                } else if (language.equals(Language.SWEDISH)) {
                    return 285;
                } else if (language.equals(Language.THAI)) {
                    return 286;
                } else if (language.equals(Language.TURKISH)) {
                    return 287;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 288;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 289;
                }

                return 250;
            }
        } else if (role.equals(StreamRole.EXTENDED) || role.equals(StreamRole.SECONDARY) || role.equals(StreamRole.COMPACT)) {
            // In the second role group, a non-wide SECONDARY role takes the 42-entry run 1500 to
            // 1541, again without looking at stereo. GERMAN gives 1515.
            if (!settings.isWide() && role.equals(StreamRole.SECONDARY)) {
                if (language.equals(Language.ENGLISH)) {
                    return 1500;
                } else if (language.equals(Language.ARABIC)) {
                    return 1501;
                } else if (language.equals(Language.BAHASA)) {
                    return 1502;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1503;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1504;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1505;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1506;
                } else if (language.equals(Language.CZECH)) {
                    return 1507;
                } else if (language.equals(Language.DANISH)) {
                    return 1508;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1509;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1510;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1511;
                } else if (language.equals(Language.FINNISH)) {
                    return 1512;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1513;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1514;
                } else if (language.equals(Language.GERMAN)) {
                    return 1515;
                } else if (language.equals(Language.GREEK)) {
                    return 1516;
                } else if (language.equals(Language.HEBREW)) {
                    return 1517;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 1518;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1519;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1520;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1521;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1522;
                } else if (language.equals(Language.KOREAN)) {
                    return 1523;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1524;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1525;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1526;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1527;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1528;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1529;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1530;
                } else if (language.equals(Language.POLISH)) {
                    return 1531;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1532;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1533;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1534;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1535;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1536;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1537;
                } else if (language.equals(Language.THAI)) {
                    return 1538;
                } else if (language.equals(Language.TURKISH)) {
                    return 1539;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1540;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1541;
                }

                // Untested languages get 1500.
                return 1500;
            } else if (!settings.isWide() && role.equals(StreamRole.COMPACT)) {
                // A non-wide COMPACT role reuses the values of the non-wide first group, 1400 to
                // 1441. On a non-wide setup, COMPACT and PRIMARY lookups therefore return the same
                // code for every language.
                if (language.equals(Language.ENGLISH)) {
                    return 1400;
                } else if (language.equals(Language.ARABIC)) {
                    return 1401;
                } else if (language.equals(Language.BAHASA)) {
                    return 1402;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1403;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1404;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1405;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1406;
                } else if (language.equals(Language.CZECH)) {
                    return 1407;
                } else if (language.equals(Language.DANISH)) {
                    return 1408;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1409;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1410;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1411;
                } else if (language.equals(Language.FINNISH)) {
                    return 1412;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1413;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1414;
                } else if (language.equals(Language.GERMAN)) {
                    return 1415;
                } else if (language.equals(Language.GREEK)) {
                    return 1416;
                } else if (language.equals(Language.HEBREW)) {
                    return 1417;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 1418;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1419;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1420;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1421;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1422;
                } else if (language.equals(Language.KOREAN)) {
                    return 1423;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1424;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1425;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1426;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1427;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1428;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1429;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1430;
                } else if (language.equals(Language.POLISH)) {
                    return 1431;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1432;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1433;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1434;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1435;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1436;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1437;
                } else if (language.equals(Language.THAI)) {
                    return 1438;
                } else if (language.equals(Language.TURKISH)) {
                    return 1439;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1440;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1441;
                }
                // Untested languages again get 1400.
                return 1400;
            }
            // Reached by EXTENDED in any setup and by SECONDARY or COMPACT on a wide one. Stereo
            // then picks the 40-entry run 400 to 439 or the run 450 to 489. A non-wide EXTENDED
            // lookup for ITALIAN gives 420, or 470 in stereo.
            if (!stereo) {
                if (language.equals(Language.ENGLISH)) {
                    return 400;
                } else if (language.equals(Language.ARABIC)) {
                    return 401;
                } else if (language.equals(Language.BAHASA)) {
                    return 402;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 403;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 404;
                } else if (language.equals(Language.CROATIAN)) {
                    return 405;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 406;
                } else if (language.equals(Language.CZECH)) {
                    return 407;
                } else if (language.equals(Language.DANISH)) {
                    return 408;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 409;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 410;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 411;
                } else if (language.equals(Language.FINNISH)) {
                    return 412;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 413;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 414;
                } else if (language.equals(Language.GERMAN)) {
                    return 415;
                } else if (language.equals(Language.GREEK)) {
                    return 416;
                } else if (language.equals(Language.HEBREW)) {
                    return 417;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 418;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 419;
                } else if (language.equals(Language.ITALIAN)) {
                    return 420;
                } else if (language.equals(Language.JAPANESE)) {
                    return 421;
                } else if (language.equals(Language.KOREAN)) {
                    return 422;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 423;
                } else if (language.equals(Language.LATVIAN)) {
                    return 424;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 425;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 426;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 427;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 428;
                } else if (language.equals(Language.POLISH)) {
                    return 429;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 430;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 431;
                } else if (language.equals(Language.SERBIAN)) {
                    return 432;
                } else if (language.equals(Language.SLOVAK)) {
                    return 433;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 434;
                } else if (language.equals(Language.SWEDISH)) {
                    return 435;
                } else if (language.equals(Language.THAI)) {
                    return 436;
                } else if (language.equals(Language.TURKISH)) {
                    return 437;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 438;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 439;
                }

                // Untested languages get 400.
                return 400;
            } else {
                // Stereo run, each value 50 above its non-stereo counterpart.
                if (language.equals(Language.ENGLISH)) {
                    return 450;
                } else if (language.equals(Language.ARABIC)) {
                    return 451;
                } else if (language.equals(Language.BAHASA)) {
                    return 452;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 453;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 454;
                } else if (language.equals(Language.CROATIAN)) {
                    return 455;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 456;
                } else if (language.equals(Language.CZECH)) {
                    return 457;
                } else if (language.equals(Language.DANISH)) {
                    return 458;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 459;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 460;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 461;
                } else if (language.equals(Language.FINNISH)) {
                    return 462;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 463;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 464;
                } else if (language.equals(Language.GERMAN)) {
                    return 465;
                } else if (language.equals(Language.GREEK)) {
                    return 466;
                } else if (language.equals(Language.HEBREW)) {
                    return 467;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 468;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 469;
                } else if (language.equals(Language.ITALIAN)) {
                    return 470;
                } else if (language.equals(Language.JAPANESE)) {
                    return 471;
                } else if (language.equals(Language.KOREAN)) {
                    return 472;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 473;
                } else if (language.equals(Language.LATVIAN)) {
                    return 474;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 475;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 476;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 477;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 478;
                } else if (language.equals(Language.POLISH)) {
                    return 479;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 480;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 481;
                } else if (language.equals(Language.SERBIAN)) {
                    return 482;
                } else if (language.equals(Language.SLOVAK)) {
                    return 483;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 484;
                } else if (language.equals(Language.SWEDISH)) {
                    return 485;
                } else if (language.equals(Language.THAI)) {
                    return 486;
                } else if (language.equals(Language.TURKISH)) {
                    return 487;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 488;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 489;
                }

                // Untested languages get 450.
                return 450;
            }
        }

        // Only a role outside the six tested above reaches here. createSecondaryStream then builds
        // an item with code -1 instead of throwing.
        return -1;
    }

    /**
     * Two chains, codes 100 to 145 when not stereo and 150 to 195 in stereo. Three codes depend on
     * the settings region: ENGLISH or US_ENGLISH, CANADIAN_FRENCH and LATIN_SPANISH. ENGLISH_RNIB
     * gets a code of its own only in a restricted region. Each stereo value is the plain one plus
     * 50, as ARABIC goes 101 to 151. The stereo region tests accept only USA_D1, while two plain
     * tests also accept CAN.
     */
    private int getCodeFor100Range(Language language, StreamRole role, boolean stereo) {
        if (!stereo) {
            // This region-qualified test must come before the general English test below, or every
            // English variant would get 145. For region USA_D1 or CAN, ENGLISH and US_ENGLISH give
            // 100.
            if ((language.equals(Language.ENGLISH) || language.equals(Language.US_ENGLISH)) && (settings.getRegion() == RegionCode.USA_D1 || settings.getRegion() == RegionCode.CAN)) {
                return 100;
            } else if (language.equals(Language.ENGLISH) || language.equals(Language.US_ENGLISH) || language.equals(Language.UK_ENGLISH) || language.equals(Language.AUSTRALIAN_ENGLISH)) {
                // Reached by UK_ENGLISH and AUSTRALIAN_ENGLISH in any region, and by ENGLISH or
                // US_ENGLISH outside USA_D1 and CAN. ENGLISH with any other region gives 145.
                return 145;
            } else if (language.equals(Language.ARABIC)) {
                return 101;
            } else if (language.equals(Language.BAHASA)) {
                return 102;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 103;
            } else if (language.equals(Language.BULGARIAN)) {
                return 104;
            } else if (language.equals(Language.CROATIAN)) {
                return 105;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 106;
            } else if (language.equals(Language.CZECH)) {
                return 107;
            } else if (language.equals(Language.DANISH)) {
                return 108;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 109;
            } else if (language.equals(Language.ESTONIAN)) {
                return 110;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 111;
            } else if (language.equals(Language.FINNISH)) {
                return 112;
            } else if (language.equals(Language.CANADIAN_FRENCH) && (settings.getRegion() == RegionCode.USA_D1 || settings.getRegion() == RegionCode.CAN)) {
                // CANADIAN_FRENCH gives 113 for USA_D1 or CAN. The region test must precede the
                // plain one on the next branch for the same reason as the English pair.
                return 113;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                // CANADIAN_FRENCH in any other region gives 143. Together with 144 and 145, this
                // value sits after the 100 to 142 run of one code per language.
                return 143;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 114;
            } else if (language.equals(Language.GERMAN)) {
                return 115;
            } else if (language.equals(Language.GREEK)) {
                return 116;
            } else if (language.equals(Language.HEBREW)) {
                return 117;
            } else if (language.equals(Language.PORTUGUESE)) {
                return 118;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 119;
            } else if (language.equals(Language.ICELANDIC)) {
                return 120;
            } else if (language.equals(Language.ITALIAN)) {
                return 121;
            } else if (language.equals(Language.JAPANESE)) {
                return 122;
            } else if (language.equals(Language.KOREAN)) {
                return 123;
            } else if (language.equals(Language.LATIN_SPANISH) && settings.getRegion() == RegionCode.USA_D1) {
                // LATIN_SPANISH checks only USA_D1, not CAN: 124 there.
                return 124;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                // LATIN_SPANISH in any region but USA_D1, CAN included, gives 144.
                return 144;
            } else if (language.equals(Language.LATVIAN)) {
                return 125;
            } else if (language.equals(Language.LITHUANIAN)) {
                return 126;
            } else if (language.equals(Language.MALAYSIAN)) {
                return 127;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 128;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 129;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 130;
            } else if (language.equals(Language.POLISH)) {
                return 131;
            } else if (language.equals(Language.ENGLISH_RNIB) && settings.getRegion().isRestricted()) {
                // ENGLISH_RNIB gets 132 only when getRegion().isRestricted() is true. Elsewhere it
                // matches nothing and takes the default 100, the same code as ENGLISH in USA_D1.
                return 132;
            } else if (language.equals(Language.ROMANIAN)) {
                return 133;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 134;
            } else if (language.equals(Language.SERBIAN)) {
                return 135;
            } else if (language.equals(Language.SLOVAK)) {
                return 136;
            } else if (language.equals(Language.SLOVENIAN)) {
                return 137;
            } else if (language.equals(Language.SWEDISH)) {
                return 138;
            } else if (language.equals(Language.THAI)) {
                return 139;
            } else if (language.equals(Language.TURKISH)) {
                return 140;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 141;
            } else if (language.equals(Language.VIETNAMESE)) {
                return 142;
            }

            // Languages with no test, and ENGLISH_RNIB outside a restricted region, get 100.
            return 100;
        } else {
            // In stereo the English test accepts only USA_D1. ENGLISH in CAN therefore gives 195
            // here, while the non-stereo branch gives it 100.
            if ((language.equals(Language.ENGLISH) || language.equals(Language.US_ENGLISH)) && settings.getRegion() == RegionCode.USA_D1) {
                return 150;
            } else if (language.equals(Language.ENGLISH) || language.equals(Language.US_ENGLISH) || language.equals(Language.UK_ENGLISH) || language.equals(Language.AUSTRALIAN_ENGLISH)) {
                return 195;
            } else if (language.equals(Language.ARABIC)) {
                return 151;
            } else if (language.equals(Language.BAHASA)) {
                return 152;
            } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                return 153;
            } else if (language.equals(Language.BULGARIAN)) {
                return 154;
            } else if (language.equals(Language.CROATIAN)) {
                return 155;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 156;
            } else if (language.equals(Language.CZECH)) {
                return 157;
            } else if (language.equals(Language.DANISH)) {
                return 158;
            } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                return 159;
            } else if (language.equals(Language.ESTONIAN)) {
                return 160;
            } else if (language.equals(Language.EURO_PORTUGUESE)) {
                return 161;
            } else if (language.equals(Language.FINNISH)) {
                return 162;
            } else if (language.equals(Language.CANADIAN_FRENCH) && settings.getRegion() == RegionCode.USA_D1) {
                // Stereo CANADIAN_FRENCH gives 163 only for USA_D1. In CAN it gets 193, though the
                // non-stereo branch gives 113 there.
                return 163;
            } else if (language.equals(Language.CANADIAN_FRENCH)) {
                // 193 is the stereo counterpart of 143.
                return 193;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 164;
            } else if (language.equals(Language.GERMAN)) {
                return 165;
            } else if (language.equals(Language.GREEK)) {
                return 166;
            } else if (language.equals(Language.HEBREW)) {
                return 167;
            } else if (language.equals(Language.PORTUGUESE)) {
                return 168;
            } else if (language.equals(Language.HUNGARIAN)) {
                return 169;
            } else if (language.equals(Language.ICELANDIC)) {
                return 170;
            } else if (language.equals(Language.ITALIAN)) {
                return 171;
            } else if (language.equals(Language.JAPANESE)) {
                return 172;
            } else if (language.equals(Language.KOREAN)) {
                return 173;
            } else if (language.equals(Language.LATIN_SPANISH) && settings.getRegion() == RegionCode.USA_D1) {
                // LATIN_SPANISH gives 174 for USA_D1 and 194 elsewhere, mirroring 124 and 144.
                return 174;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 194;
            } else if (language.equals(Language.LATVIAN)) {
                return 175;
            } else if (language.equals(Language.LITHUANIAN)) {
                return 176;
            } else if (language.equals(Language.MALAYSIAN)) {
                return 177;
            } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                return 178;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 179;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 180;
            } else if (language.equals(Language.POLISH)) {
                return 181;
            } else if (language.equals(Language.ENGLISH_RNIB) && settings.getRegion().isRestricted()) {
                // ENGLISH_RNIB in a restricted region gives 182 in stereo. Elsewhere it falls
                // through to 150.
                return 182;
            } else if (language.equals(Language.ROMANIAN)) {
                return 183;
            } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                return 184;
            } else if (language.equals(Language.SERBIAN)) {
                return 185;
            } else if (language.equals(Language.SLOVAK)) {
                return 186;
            } else if (language.equals(Language.SLOVENIAN)) {
                return 187;
            } else if (language.equals(Language.SWEDISH)) {
                return 188;
            } else if (language.equals(Language.THAI)) {
                return 189;
            } else if (language.equals(Language.TURKISH)) {
                return 190;
            } else if (language.equals(Language.UKRAINIAN)) {
                return 191;
            } else if (language.equals(Language.VIETNAMESE)) {
                return 192;
            }

            // Untested languages, and ENGLISH_RNIB outside a restricted region, get 150.
            return 150;
        }
    }

    /**
     * Same role, then wide, then stereo selection as getCodeFor400Range, but with a different
     * grouping and no -1 result. PRIMARY, TERTIARY and QUATERNARY use 1450 when not wide, else 300
     * or 350. SECONDARY uses 1550 when not wide, else 600 or 650. Every other role, EXTENDED and
     * COMPACT included, goes to the last group. Every run here includes PORTUGUESE and MALAYSIAN.
     */
    private int getCodeFor500Range(Language language, StreamRole role, boolean stereo) {
        if (role.equals(StreamRole.PRIMARY) || role.equals(StreamRole.TERTIARY) || role.equals(StreamRole.QUATERNARY)) {
            // Non-wide lookups in the first group ignore stereo and use 1450 to 1491. GERMAN gives
            // 1465.
            if (!settings.isWide()) {
                if (language.equals(Language.ENGLISH)) {
                    return 1450;
                } else if (language.equals(Language.ARABIC)) {
                    return 1451;
                } else if (language.equals(Language.BAHASA)) {
                    return 1452;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1453;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1454;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1455;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1456;
                } else if (language.equals(Language.CZECH)) {
                    return 1457;
                } else if (language.equals(Language.DANISH)) {
                    return 1458;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1459;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1460;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1461;
                } else if (language.equals(Language.FINNISH)) {
                    return 1462;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1463;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1464;
                } else if (language.equals(Language.GERMAN)) {
                    return 1465;
                } else if (language.equals(Language.GREEK)) {
                    return 1466;
                } else if (language.equals(Language.HEBREW)) {
                    return 1467;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 1468;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1469;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1470;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1471;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1472;
                } else if (language.equals(Language.KOREAN)) {
                    return 1473;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1474;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1475;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1476;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1477;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1478;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1479;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1480;
                } else if (language.equals(Language.POLISH)) {
                    return 1481;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1482;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1483;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1484;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1485;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1486;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1487;
                } else if (language.equals(Language.THAI)) {
                    return 1488;
                } else if (language.equals(Language.TURKISH)) {
                    return 1489;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1490;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1491;
                }

                // Untested languages get 1450.
                return 1450;
            } else if (!stereo) {
                // Wide and not stereo: 300 to 341, a 42-entry run in the same order as the 1450
                // run, so each value is exactly 1150 lower. GERMAN gives 315.
                if (language.equals(Language.ENGLISH)) {
                    return 300;
                } else if (language.equals(Language.ARABIC)) {
                    return 301;
                } else if (language.equals(Language.BAHASA)) {
                    return 302;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 303;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 304;
                } else if (language.equals(Language.CROATIAN)) {
                    return 305;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 306;
                } else if (language.equals(Language.CZECH)) {
                    return 307;
                } else if (language.equals(Language.DANISH)) {
                    return 308;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 309;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 310;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 311;
                } else if (language.equals(Language.FINNISH)) {
                    return 312;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 313;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 314;
                } else if (language.equals(Language.GERMAN)) {
                    return 315;
                } else if (language.equals(Language.GREEK)) {
                    return 316;
                } else if (language.equals(Language.HEBREW)) {
                    return 317;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 318;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 319;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 320;
                } else if (language.equals(Language.ITALIAN)) {
                    return 321;
                } else if (language.equals(Language.JAPANESE)) {
                    return 322;
                } else if (language.equals(Language.KOREAN)) {
                    return 323;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 324;
                } else if (language.equals(Language.LATVIAN)) {
                    return 325;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 326;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 327;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 328;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 329;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 330;
                } else if (language.equals(Language.POLISH)) {
                    return 331;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 332;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 333;
                } else if (language.equals(Language.SERBIAN)) {
                    return 334;
                } else if (language.equals(Language.SLOVAK)) {
                    return 335;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 336;
                } else if (language.equals(Language.SWEDISH)) {
                    return 337;
                } else if (language.equals(Language.THAI)) {
                    return 338;
                } else if (language.equals(Language.TURKISH)) {
                    return 339;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 340;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 341;
                }

                // Untested languages get 300.
                return 300;
            } else {
                if (language.equals(Language.ENGLISH)) {
                    // Wide and stereo: each value 50 above the non-stereo run, 350 to 391. The
                    // last group reuses this exact run for a wide stereo COMPACT role.
                    return 350;
                } else if (language.equals(Language.ARABIC)) {
                    return 351;
                } else if (language.equals(Language.BAHASA)) {
                    return 352;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 353;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 354;
                } else if (language.equals(Language.CROATIAN)) {
                    return 355;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 356;
                } else if (language.equals(Language.CZECH)) {
                    return 357;
                } else if (language.equals(Language.DANISH)) {
                    return 358;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 359;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 360;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 361;
                } else if (language.equals(Language.FINNISH)) {
                    return 362;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 363;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 364;
                } else if (language.equals(Language.GERMAN)) {
                    return 365;
                } else if (language.equals(Language.GREEK)) {
                    return 366;
                } else if (language.equals(Language.HEBREW)) {
                    return 367;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 368;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 369;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 370;
                } else if (language.equals(Language.ITALIAN)) {
                    return 371;
                } else if (language.equals(Language.JAPANESE)) {
                    return 372;
                } else if (language.equals(Language.KOREAN)) {
                    return 373;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 374;
                } else if (language.equals(Language.LATVIAN)) {
                    return 375;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 376;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 377;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 378;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 379;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 380;
                } else if (language.equals(Language.POLISH)) {
                    return 381;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 382;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 383;
                } else if (language.equals(Language.SERBIAN)) {
                    return 384;
                } else if (language.equals(Language.SLOVAK)) {
                    return 385;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 386;
                } else if (language.equals(Language.SWEDISH)) {
                    return 387;
                } else if (language.equals(Language.THAI)) {
                    return 388;
                } else if (language.equals(Language.TURKISH)) {
                    return 389;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 390;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 391;
                }

                // Untested languages get 350.
                return 350;
            }
        } else if (role.equals(StreamRole.SECONDARY)) {
            // SECONDARY alone forms the middle group here, whereas getCodeFor400Range groups it
            // with EXTENDED and COMPACT. When not wide it uses 1550 to 1593 whatever stereo is.
            if (!settings.isWide()) {
                if (language.equals(Language.ENGLISH)) {
                    return 1550;
                } else if (language.equals(Language.ARABIC)) {
                    return 1551;
                } else if (language.equals(Language.BAHASA)) {
                    return 1552;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1553;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1554;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1555;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1556;
                } else if (language.equals(Language.CZECH)) {
                    return 1557;
                } else if (language.equals(Language.DANISH)) {
                    return 1558;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1559;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1560;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1561;
                } else if (language.equals(Language.FINNISH)) {
                    return 1562;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1563;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1564;
                } else if (language.equals(Language.GERMAN)) {
                    return 1565;
                } else if (language.equals(Language.GREEK)) {
                    return 1566;
                } else if (language.equals(Language.HEBREW)) {
                    return 1567;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 1568;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1569;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1570;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1571;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1572;
                } else if (language.equals(Language.KOREAN)) {
                    return 1573;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1574;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1575;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1576;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1577;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1578;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1579;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1580;
                } else if (language.equals(Language.POLISH)) {
                    return 1581;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1582;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1583;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1584;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1585;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1586;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1587;
                } else if (language.equals(Language.THAI)) {
                    // The run jumps from SWEDISH at 1587 to THAI at 1590, so 1588 and 1589 are
                    // never returned. The wide SECONDARY runs below make the same jump, 637 to 640
                    // and 687 to 690.
                    return 1590;
                } else if (language.equals(Language.TURKISH)) {
                    return 1591;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1592;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1593;
                }

                // Untested languages get 1550.
                return 1550;
            } else {
                // Wide SECONDARY: 600 to 643 when not stereo and 650 to 693 in stereo. GERMAN
                // gives 615 or 665.
                if (!stereo) {
                    if (language.equals(Language.ENGLISH)) {
                        return 600;
                    } else if (language.equals(Language.ARABIC)) {
                        return 601;
                    } else if (language.equals(Language.BAHASA)) {
                        return 602;
                    } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                        return 603;
                    } else if (language.equals(Language.BULGARIAN)) {
                        return 604;
                    } else if (language.equals(Language.CROATIAN)) {
                        return 605;
                    } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                        return 606;
                    } else if (language.equals(Language.CZECH)) {
                        return 607;
                    } else if (language.equals(Language.DANISH)) {
                        return 608;
                    } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                        return 609;
                    } else if (language.equals(Language.ESTONIAN)) {
                        return 610;
                    } else if (language.equals(Language.EURO_PORTUGUESE)) {
                        return 611;
                    } else if (language.equals(Language.FINNISH)) {
                        return 612;
                    } else if (language.equals(Language.CANADIAN_FRENCH)) {
                        return 613;
                    } else if (language.equals(Language.PARISIAN_FRENCH)) {
                        return 614;
                    } else if (language.equals(Language.GERMAN)) {
                        return 615;
                    } else if (language.equals(Language.GREEK)) {
                        return 616;
                    } else if (language.equals(Language.HEBREW)) {
                        return 617;
                    } else if (language.equals(Language.PORTUGUESE)) {
                        return 618;
                    } else if (language.equals(Language.HUNGARIAN)) {
                        return 619;
                    } else if (language.equals(Language.ICELANDIC)) {
                        return 620;
                    } else if (language.equals(Language.ITALIAN)) {
                        return 621;
                    } else if (language.equals(Language.JAPANESE)) {
                        return 622;
                    } else if (language.equals(Language.KOREAN)) {
                        return 623;
                    } else if (language.equals(Language.LATIN_SPANISH)) {
                        return 624;
                    } else if (language.equals(Language.LATVIAN)) {
                        return 625;
                    } else if (language.equals(Language.LITHUANIAN)) {
                        return 626;
                    } else if (language.equals(Language.MALAYSIAN)) {
                        return 627;
                    } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                        return 628;
                    } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                        return 629;
                    } else if (language.equals(Language.NORWEGIAN)) {
                        return 630;
                    } else if (language.equals(Language.POLISH)) {
                        return 631;
                    } else if (language.equals(Language.ROMANIAN)) {
                        return 632;
                    } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                        return 633;
                    } else if (language.equals(Language.SERBIAN)) {
                        return 634;
                    } else if (language.equals(Language.SLOVAK)) {
                        return 635;
                    } else if (language.equals(Language.SLOVENIAN)) {
                        return 636;
                    } else if (language.equals(Language.SWEDISH)) {
                        return 637;
                    } else if (language.equals(Language.THAI)) {
                        return 640;
                    } else if (language.equals(Language.TURKISH)) {
                        return 641;
                    } else if (language.equals(Language.UKRAINIAN)) {
                        return 642;
                    } else if (language.equals(Language.VIETNAMESE)) {
                        return 643;
                    }

                    return 600;
                } else {
                    if (language.equals(Language.ENGLISH)) {
                        return 650;
                    } else if (language.equals(Language.ARABIC)) {
                        return 651;
                    } else if (language.equals(Language.BAHASA)) {
                        return 652;
                    } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                        return 653;
                    } else if (language.equals(Language.BULGARIAN)) {
                        return 654;
                    } else if (language.equals(Language.CROATIAN)) {
                        return 655;
                    } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                        return 656;
                    } else if (language.equals(Language.CZECH)) {
                        return 657;
                    } else if (language.equals(Language.DANISH)) {
                        return 658;
                    } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                        return 659;
                    } else if (language.equals(Language.ESTONIAN)) {
                        return 660;
                    } else if (language.equals(Language.EURO_PORTUGUESE)) {
                        return 661;
                    } else if (language.equals(Language.FINNISH)) {
                        return 662;
                    } else if (language.equals(Language.CANADIAN_FRENCH)) {
                        return 663;
                    } else if (language.equals(Language.PARISIAN_FRENCH)) {
                        return 664;
                    } else if (language.equals(Language.GERMAN)) {
                        return 665;
                    } else if (language.equals(Language.GREEK)) {
                        return 666;
                    } else if (language.equals(Language.HEBREW)) {
                        return 667;
                    } else if (language.equals(Language.PORTUGUESE)) {
                        return 668;
                    } else if (language.equals(Language.HUNGARIAN)) {
                        return 669;
                    } else if (language.equals(Language.ICELANDIC)) {
                        return 670;
                    } else if (language.equals(Language.ITALIAN)) {
                        return 671;
                    } else if (language.equals(Language.JAPANESE)) {
                        return 672;
                    } else if (language.equals(Language.KOREAN)) {
                        return 673;
                    } else if (language.equals(Language.LATIN_SPANISH)) {
                        return 674;
                    } else if (language.equals(Language.LATVIAN)) {
                        return 675;
                    } else if (language.equals(Language.LITHUANIAN)) {
                        return 676;
                    } else if (language.equals(Language.MALAYSIAN)) {
                        return 677;
                    } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                        return 678;
                    } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                        return 679;
                    } else if (language.equals(Language.NORWEGIAN)) {
                        return 680;
                    } else if (language.equals(Language.POLISH)) {
                        return 681;
                    } else if (language.equals(Language.ROMANIAN)) {
                        return 682;
                    } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                        return 683;
                    } else if (language.equals(Language.SERBIAN)) {
                        return 684;
                    } else if (language.equals(Language.SLOVAK)) {
                        return 685;
                    } else if (language.equals(Language.SLOVENIAN)) {
                        return 686;
                    } else if (language.equals(Language.SWEDISH)) {
                        return 687;
                    } else if (language.equals(Language.THAI)) {
                        return 690;
                    } else if (language.equals(Language.TURKISH)) {
                        return 691;
                    } else if (language.equals(Language.UKRAINIAN)) {
                        return 692;
                    } else if (language.equals(Language.VIETNAMESE)) {
                        return 693;
                    }

                    return 650;
                }
            }
        } else {
            // Last group, reached by every role other than the four tested above, EXTENDED and
            // COMPACT among them. A non-wide COMPACT role reuses the 1450 run of the first group
            // and ignores stereo. It therefore matches a non-wide PRIMARY lookup for every
            // language.
            if (!settings.isWide() && role.equals(StreamRole.COMPACT)) {
                if (language.equals(Language.ENGLISH)) {
                    return 1450;
                } else if (language.equals(Language.ARABIC)) {
                    return 1451;
                } else if (language.equals(Language.BAHASA)) {
                    return 1452;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 1453;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 1454;
                } else if (language.equals(Language.CROATIAN)) {
                    return 1455;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 1456;
                } else if (language.equals(Language.CZECH)) {
                    return 1457;
                } else if (language.equals(Language.DANISH)) {
                    return 1458;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 1459;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 1460;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 1461;
                } else if (language.equals(Language.FINNISH)) {
                    return 1462;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 1463;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 1464;
                } else if (language.equals(Language.GERMAN)) {
                    return 1465;
                } else if (language.equals(Language.GREEK)) {
                    return 1466;
                } else if (language.equals(Language.HEBREW)) {
                    return 1467;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 1468;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 1469;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 1470;
                } else if (language.equals(Language.ITALIAN)) {
                    return 1471;
                } else if (language.equals(Language.JAPANESE)) {
                    return 1472;
                } else if (language.equals(Language.KOREAN)) {
                    return 1473;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 1474;
                } else if (language.equals(Language.LATVIAN)) {
                    return 1475;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 1476;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 1477;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 1478;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 1479;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 1480;
                } else if (language.equals(Language.POLISH)) {
                    return 1481;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 1482;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 1483;
                } else if (language.equals(Language.SERBIAN)) {
                    return 1484;
                } else if (language.equals(Language.SLOVAK)) {
                    return 1485;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 1486;
                } else if (language.equals(Language.SWEDISH)) {
                    return 1487;
                } else if (language.equals(Language.THAI)) {
                    return 1488;
                } else if (language.equals(Language.TURKISH)) {
                    return 1489;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 1490;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 1491;
                }

                // Untested languages get 1450.
                return 1450;
            } else if (stereo && role.equals(StreamRole.COMPACT)) {
                // Only a wide COMPACT role can reach this run, since the non-wide case returned
                // above. In stereo it reuses the 350 run, so wide stereo COMPACT and PRIMARY
                // lookups give the same code, 365 for GERMAN.
                if (language.equals(Language.ENGLISH)) {
                    return 350;
                } else if (language.equals(Language.ARABIC)) {
                    return 351;
                } else if (language.equals(Language.BAHASA)) {
                    return 352;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 353;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 354;
                } else if (language.equals(Language.CROATIAN)) {
                    return 355;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 356;
                } else if (language.equals(Language.CZECH)) {
                    return 357;
                } else if (language.equals(Language.DANISH)) {
                    return 358;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 359;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 360;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 361;
                } else if (language.equals(Language.FINNISH)) {
                    return 362;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 363;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 364;
                } else if (language.equals(Language.GERMAN)) {
                    return 365;
                } else if (language.equals(Language.GREEK)) {
                    return 366;
                } else if (language.equals(Language.HEBREW)) {
                    return 367;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 368;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 369;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 370;
                } else if (language.equals(Language.ITALIAN)) {
                    return 371;
                } else if (language.equals(Language.JAPANESE)) {
                    return 372;
                } else if (language.equals(Language.KOREAN)) {
                    return 373;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 374;
                } else if (language.equals(Language.LATVIAN)) {
                    return 375;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 376;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 377;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 378;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 379;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 380;
                } else if (language.equals(Language.POLISH)) {
                    return 381;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 382;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 383;
                } else if (language.equals(Language.SERBIAN)) {
                    return 384;
                } else if (language.equals(Language.SLOVAK)) {
                    return 385;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 386;
                } else if (language.equals(Language.SWEDISH)) {
                    return 387;
                } else if (language.equals(Language.THAI)) {
                    return 388;
                } else if (language.equals(Language.TURKISH)) {
                    return 389;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 390;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 391;
                }

                // Untested languages get 350.
                return 350;
            }

            // Reached by EXTENDED in any setup, by a wide non-stereo COMPACT role and by any other
            // role. Not stereo gives 500 to 541, stereo 550 to 591. A non-wide EXTENDED lookup for
            // ITALIAN gives 521, or 571 in stereo.
            if (!stereo) {
                if (language.equals(Language.ENGLISH)) {
                    return 500;
                } else if (language.equals(Language.ARABIC)) {
                    return 501;
                } else if (language.equals(Language.BAHASA)) {
                    return 502;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 503;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 504;
                } else if (language.equals(Language.CROATIAN)) {
                    return 505;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 506;
                } else if (language.equals(Language.CZECH)) {
                    return 507;
                } else if (language.equals(Language.DANISH)) {
                    return 508;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 509;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 510;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 511;
                } else if (language.equals(Language.FINNISH)) {
                    return 512;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 513;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 514;
                } else if (language.equals(Language.GERMAN)) {
                    return 515;
                } else if (language.equals(Language.GREEK)) {
                    return 516;
                } else if (language.equals(Language.HEBREW)) {
                    return 517;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 518;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 519;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 520;
                } else if (language.equals(Language.ITALIAN)) {
                    return 521;
                } else if (language.equals(Language.JAPANESE)) {
                    return 522;
                } else if (language.equals(Language.KOREAN)) {
                    return 523;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 524;
                } else if (language.equals(Language.LATVIAN)) {
                    return 525;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 526;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 527;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 528;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 529;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 530;
                } else if (language.equals(Language.POLISH)) {
                    return 531;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 532;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 533;
                } else if (language.equals(Language.SERBIAN)) {
                    return 534;
                } else if (language.equals(Language.SLOVAK)) {
                    return 535;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 536;
                } else if (language.equals(Language.SWEDISH)) {
                    return 537;
                } else if (language.equals(Language.THAI)) {
                    return 538;
                } else if (language.equals(Language.TURKISH)) {
                    return 539;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 540;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 541;
                }

                // Untested languages get 500, and 550 in the stereo run below.
                return 500;
            } else {
                if (language.equals(Language.ENGLISH)) {
                    return 550;
                } else if (language.equals(Language.ARABIC)) {
                    return 551;
                } else if (language.equals(Language.BAHASA)) {
                    return 552;
                } else if (language.equals(Language.BRAZILIAN_PORTUGUESE)) {
                    return 553;
                } else if (language.equals(Language.BULGARIAN)) {
                    return 554;
                } else if (language.equals(Language.CROATIAN)) {
                    return 555;
                } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                    return 556;
                } else if (language.equals(Language.CZECH)) {
                    return 557;
                } else if (language.equals(Language.DANISH)) {
                    return 558;
                } else if (language.equals(Language.DUTCH) || language.equals(Language.FLEMISH)) {
                    return 559;
                } else if (language.equals(Language.ESTONIAN)) {
                    return 560;
                } else if (language.equals(Language.EURO_PORTUGUESE)) {
                    return 561;
                } else if (language.equals(Language.FINNISH)) {
                    return 562;
                } else if (language.equals(Language.CANADIAN_FRENCH)) {
                    return 563;
                } else if (language.equals(Language.PARISIAN_FRENCH)) {
                    return 564;
                } else if (language.equals(Language.GERMAN)) {
                    return 565;
                } else if (language.equals(Language.GREEK)) {
                    return 566;
                } else if (language.equals(Language.HEBREW)) {
                    return 567;
                } else if (language.equals(Language.PORTUGUESE)) {
                    return 568;
                } else if (language.equals(Language.HUNGARIAN)) {
                    return 569;
                } else if (language.equals(Language.ICELANDIC)) {
                    return 570;
                } else if (language.equals(Language.ITALIAN)) {
                    return 571;
                } else if (language.equals(Language.JAPANESE)) {
                    return 572;
                } else if (language.equals(Language.KOREAN)) {
                    return 573;
                } else if (language.equals(Language.LATIN_SPANISH)) {
                    return 574;
                } else if (language.equals(Language.LATVIAN)) {
                    return 575;
                } else if (language.equals(Language.LITHUANIAN)) {
                    return 576;
                } else if (language.equals(Language.MALAYSIAN)) {
                    return 577;
                } else if (language.equals(Language.SIMPLIFIED_CHINESE)) {
                    return 578;
                } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                    return 579;
                } else if (language.equals(Language.NORWEGIAN)) {
                    return 580;
                } else if (language.equals(Language.POLISH)) {
                    return 581;
                } else if (language.equals(Language.ROMANIAN)) {
                    return 582;
                } else if (language.equals(Language.RUSSIAN) || language.equals(Language.KAZAKH)) {
                    return 583;
                } else if (language.equals(Language.SERBIAN)) {
                    return 584;
                } else if (language.equals(Language.SLOVAK)) {
                    return 585;
                } else if (language.equals(Language.SLOVENIAN)) {
                    return 586;
                } else if (language.equals(Language.SWEDISH)) {
                    return 587;
                } else if (language.equals(Language.THAI)) {
                    return 588;
                } else if (language.equals(Language.TURKISH)) {
                    return 589;
                } else if (language.equals(Language.UKRAINIAN)) {
                    return 590;
                } else if (language.equals(Language.VIETNAMESE)) {
                    return 591;
                }

                return 550;
            }
        }
    }

    /**
     * Maps seventeen language groups to the distinct values 0x33 to 0x43, and everything else,
     * ENGLISH included, to 0x32. The tests are not in value order, but no language matches two
     * tests, so the order changes no result. getShiftedLegacyTypeCode repeats the same
     * language-to-value layout with fixed offsets added.
     */
    public int getLegacyTypeCode(Language language, StreamRole role) {
        if (language.equals(Language.CANADIAN_FRENCH)) {
            return 0x33;
        } else if (language.equals(Language.PARISIAN_FRENCH)) {
            return 0x35;
        } else if (language.equals(Language.GERMAN)) {
            return 0x36;
        } else if (language.equals(Language.ITALIAN)) {
            return 0x3a;
        } else if (language.equals(Language.LATIN_SPANISH)) {
            return 0x34;
        } else if (language.equals(Language.THAI)) {
            return 0x3b;
        } else if (language.equals(Language.JAPANESE)) {
            return 0x37;
        } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
            return 0x38;
        } else if (language.equals(Language.KOREAN)) {
            return 0x39;
        } else if (language.equals(Language.NORWEGIAN)) {
            return 0x3c;
        } else if (language.equals(Language.SWEDISH)) {
            return 0x3d;
        } else if (language.equals(Language.DANISH)) {
            return 0x3e;
        } else if (language.equals(Language.DUTCH)) {
            // Only DUTCH is tested here, not FLEMISH. FLEMISH therefore gets 0x32 from this
            // method, while getStreamTypeCode gives it the same value as DUTCH.
            return 0x3f;
        } else if (language.equals(Language.FINNISH)) {
            return 0x40;
        } else if (language.equals(Language.CZECH)) {
            return 0x42;
        } else if (language.equals(Language.POLISH)) {
            return 0x43;
        } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
            // CASTILIAN_SPANISH and CATALAN are tested last but hold 0x41, between FINNISH at 0x40
            // and CZECH at 0x42.
            return 0x41;
        }

        // Default for ENGLISH and for any language not tested above.
        return 0x32;
    }

    /**
     * Three runs keyed by role, each equal to the getLegacyTypeCode value plus a fixed offset.
     * SECONDARY adds 550, giving 0x258 to 0x269. EXTENDED adds 350, giving 400 to 417. Any other
     * role adds 250, giving 300 to 317. CANADIAN_FRENCH, 0x33 in getLegacyTypeCode, therefore
     * gives 0x259, 0x191 or 0x12d here. Within this class only createDolbyAc3Entry calls it.
     */
    private int getShiftedLegacyTypeCode(Language language, StreamRole role) {
        if (role.equals(StreamRole.SECONDARY)) {
            if (language.equals(Language.CANADIAN_FRENCH)) {
                return 0x259;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 0x25b;
            } else if (language.equals(Language.GERMAN)) {
                return 0x25c;
            } else if (language.equals(Language.ITALIAN)) {
                return 0x260;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 0x25a;
            } else if (language.equals(Language.THAI)) {
                return 0x261;
            } else if (language.equals(Language.JAPANESE)) {
                return 0x25d;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 0x25e;
            } else if (language.equals(Language.KOREAN)) {
                return 0x25f;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 0x262;
            } else if (language.equals(Language.SWEDISH)) {
                return 0x263;
            } else if (language.equals(Language.DANISH)) {
                return 0x264;
            } else if (language.equals(Language.DUTCH)) {
                return 0x265;
            } else if (language.equals(Language.FINNISH)) {
                return 0x266;
            } else if (language.equals(Language.CZECH)) {
                return 0x268;
            } else if (language.equals(Language.POLISH)) {
                return 0x269;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 0x267;
            }

            // 0x258 is 0x32 plus 550, matching the getLegacyTypeCode default plus the SECONDARY
            // offset.
            return 0x258;
        } else if (role.equals(StreamRole.EXTENDED)) {
            // EXTENDED values run from 0x191 to 0x1a1, each 350 above the getLegacyTypeCode value,
            // with FLEMISH again falling to the default.
            if (language.equals(Language.CANADIAN_FRENCH)) {
                return 0x191;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 0x193;
            } else if (language.equals(Language.GERMAN)) {
                return 0x194;
            } else if (language.equals(Language.ITALIAN)) {
                return 0x198;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 0x192;
            } else if (language.equals(Language.THAI)) {
                return 0x199;
            } else if (language.equals(Language.JAPANESE)) {
                return 0x195;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 0x196;
            } else if (language.equals(Language.KOREAN)) {
                return 0x197;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 0x19a;
            } else if (language.equals(Language.SWEDISH)) {
                return 0x19b;
            } else if (language.equals(Language.DANISH)) {
                return 0x19c;
            } else if (language.equals(Language.DUTCH)) {
                return 0x19d;
            } else if (language.equals(Language.FINNISH)) {
                return 0x19e;
            } else if (language.equals(Language.CZECH)) {
                return 0x1a0;
            } else if (language.equals(Language.POLISH)) {
                return 0x1a1;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 0x19f;
            }

            // The EXTENDED default is written in decimal. 400 is 0x190, one below
            // CANADIAN_FRENCH's 0x191, so the 350 offset holds for the default too.
            return 400;
        } else {
            if (language.equals(Language.CANADIAN_FRENCH)) {
                // Any role other than SECONDARY and EXTENDED lands here, PRIMARY and COMPACT
                // included. Values run from 0x12d to 0x13d.
                return 0x12d;
            } else if (language.equals(Language.PARISIAN_FRENCH)) {
                return 0x12f;
            } else if (language.equals(Language.GERMAN)) {
                return 0x130;
            } else if (language.equals(Language.ITALIAN)) {
                return 0x134;
            } else if (language.equals(Language.LATIN_SPANISH)) {
                return 0x12e;
            } else if (language.equals(Language.THAI)) {
                return 0x135;
            } else if (language.equals(Language.JAPANESE)) {
                return 0x131;
            } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
                return 0x132;
            } else if (language.equals(Language.KOREAN)) {
                return 0x133;
            } else if (language.equals(Language.NORWEGIAN)) {
                return 0x136;
            } else if (language.equals(Language.SWEDISH)) {
                return 0x137;
            } else if (language.equals(Language.DANISH)) {
                return 0x138;
            } else if (language.equals(Language.DUTCH)) {
                return 0x139;
            } else if (language.equals(Language.FINNISH)) {
                return 0x13a;
            } else if (language.equals(Language.CZECH)) {
                return 0x13c;
            } else if (language.equals(Language.POLISH)) {
                return 0x13d;
            } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
                return 0x13b;
            }

            // The default, again in decimal, is 300, which equals 0x12c, or 0x32 plus 250.
            return 300;
        }
    }

    /**
     * Returns 0x64 for any language or region it does not single out. Two region-qualified pairs
     * work as in getCodeFor100Range: CANADIAN_FRENCH gives 0x65 for USA_D1 or CAN and 0x75
     * elsewhere, and LATIN_SPANISH gives 0x66 for USA_D1 and 0x76 elsewhere. The four English
     * variants get 0x73, and ENGLISH_RNIB 0x96, only in a restricted region.
     */
    private int getSmallTypeCode(Language language, StreamRole role) {
        // The region-qualified test must precede the plain CANADIAN_FRENCH test on the next
        // branch, or every CANADIAN_FRENCH lookup would give 0x75.
        if (language.equals(Language.CANADIAN_FRENCH) && (settings.getRegion() == RegionCode.USA_D1 || settings.getRegion() == RegionCode.CAN)) {
            return 0x65;
        } else if (language.equals(Language.CANADIAN_FRENCH)) {
            return 0x75;
        } else if (language.equals(Language.PARISIAN_FRENCH)) {
            return 0x67;
        } else if (language.equals(Language.GERMAN)) {
            return 0x68;
        } else if (language.equals(Language.ITALIAN)) {
            return 0x6c;
        } else if (language.equals(Language.LATIN_SPANISH) && settings.getRegion() == RegionCode.USA_D1) {
            // LATIN_SPANISH accepts only USA_D1. In CAN it gets 0x76, while CANADIAN_FRENCH in CAN
            // gets 0x65.
            return 0x66;
        } else if (language.equals(Language.LATIN_SPANISH)) {
            return 0x76;
        } else if (language.equals(Language.THAI)) {
            return 0x6d;
        } else if (language.equals(Language.JAPANESE)) {
            return 0x69;
        } else if (language.equals(Language.TRADITIONAL_CHINESE) || language.equals(Language.CANTONESE)) {
            return 0x6a;
        } else if (language.equals(Language.KOREAN)) {
            return 0x6b;
        } else if (language.equals(Language.NORWEGIAN)) {
            return 0x6e;
        } else if (language.equals(Language.SWEDISH)) {
            return 0x6f;
        } else if (language.equals(Language.DANISH)) {
            return 0x70;
        } else if (language.equals(Language.DUTCH)) {
            return 0x71;
        } else if (language.equals(Language.FINNISH)) {
            return 0x72;
        } else if (language.equals(Language.CASTILIAN_SPANISH) || language.equals(Language.CATALAN)) {
            return 0x74;
        } else if (language.equals(Language.CZECH)) {
            return 0x77;
        } else if (language.equals(Language.POLISH)) {
            return 0x78;
        } else if (language.equals(Language.ENGLISH_RNIB) && settings.getRegion().isRestricted()) {
            // ENGLISH_RNIB outside a restricted region matches no test and ends at 0x64.
            return 0x96;
        } else if ((language.equals(Language.ENGLISH) || language.equals(Language.US_ENGLISH) || language.equals(Language.UK_ENGLISH) || language.equals(Language.AUSTRALIAN_ENGLISH)) && settings.getRegion().isRestricted()) {
            // The four English variants share 0x73, but only in a restricted region, and otherwise
            // end at 0x64. Through the && short-circuit, isRestricted() is reached here only for
            // those four languages.
            return 0x73;
        }

        // Default for every untested language and for region-qualified cases that fail above.
        return 0x64;
    }

    /**
     * Maps three type bytes to a code, each needing a particular language. Types 4 and 22 accept
     * ENGLISH or ENGLISH_RNIB, and type 23 only GERMAN. Stereo adds 5, so 4 gives 40 or 45, 22
     * gives 41 or 46, and 23 gives 42 or 47. Any other type byte, or a language its case does not
     * accept, returns -1.
     */
    private int getStreamSubtype(byte type, Language language, StreamRole role, boolean stereo) {
        switch (type) {
            case 4:
                if (language.equals(Language.ENGLISH) || language.equals(Language.ENGLISH_RNIB)) {
                    if (!stereo) {
                        return 40;
                    } else {
                        return 45;
                    }
                }
                // A case whose language test fails breaks out of the switch instead of running
                // into the next case, so it reaches the -1 below.
                break;
            case 22:
                if (language.equals(Language.ENGLISH) || language.equals(Language.ENGLISH_RNIB)) {
                    if (!stereo) {
                        return 41;
                    } else {
                        return 46;
                    }
                }
                break;
            case 23:
                if (language.equals(Language.GERMAN)) {
                    if (!stereo) {
                        return 42;
                    } else {
                        return 47;
                    }
                }
                break;
        }

        return -1;
    }

    /**
     * Code for the wide fallback of createSecondaryStream, independent of language: 0x12b (299) in
     * stereo and 0xf9 (249) otherwise. Because the method is protected, a subclass can override
     * it, and createSecondaryStream then uses the overriding values.
     */
    protected int getFallbackCode(boolean stereo) {
        if (stereo) {
            return 0x12b;
        } else {
            return 0xf9;
        }
    }
}
