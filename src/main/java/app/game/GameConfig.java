/*
 * Holds the game's shared state as static fields: setting flags, font paths, scale factors, ad
 * counters, level progress, score, coins, one star count for each of levels 1 to 100, fifteen
 * achievement ids and a last position. All fields are public, so other code can read and assign
 * them directly. The only logic is getStarsForLevel and setStarsForLevel, which map a
 * "STARS_LEVEL_n" key to the matching starsLevel field through a string switch. Both methods
 * handle the same hundred keys, so a value set under a key is the value read back under it, while
 * any other key reads as 0 and is dropped on write.
 */
package app.game;

/**
 * Global game settings and the star counts stored per level.
 */
public class GameConfig {

    /**
     * Every field in this class is static and non-final, so the whole program shares one copy and
     * any assignment is seen everywhere. Nothing is synchronized, so a write made on another
     * thread has no visibility guarantee. Fields without an initializer start at Java defaults,
     * which leaves ads on here.
     */
    public static boolean noAds;

    /**
     * Starts false, while effectsOn and soundOn start true, so each setting has its own default.
     */
    public static boolean vsyncEnabled;

    /**
     * Starts true, and no method of this class assigns it or any other flag. It keeps its initial
     * value until other code sets it, and it is true again whenever the class is loaded in a new
     * run of the program.
     */
    public static boolean effectsOn = true;

    /** Path to bitmap font descriptor. */
    public static String fontFilePath = "data/fonts/turtle.fnt";

    /** Path to bitmap font image. */
    public static String fontImagePath = "data/fonts/turtle.png";

    /**
     * Starts true on every load of the class, since the initializer runs once per load and nothing
     * here sets it false. A value that has to last beyond one run of the program must be saved and
     * restored outside these in-memory fields.
     */
    public static boolean firstLaunch = true;

    /**
     * This threshold and levelStartsAfterAd both start at 1, while levelStarts starts at 0. No
     * code in this class compares or updates them, and no check keeps them positive or ordered, so
     * a zero or negative value is stored exactly as assigned.
     */
    public static int  levelStartsBeforeAd = 1;

    /**
     * Starts true, so music and sounds play unless the sound button switches them off.
     */
    public static boolean   soundOn           = true;
    /**
     * Both scale factors start at 1.0f, and multiplying a size by 1.0f leaves it unchanged. They
     * are separate fields with no link between them, so assigning defaultScale does not move
     * zoomScale; any relation between the two, if needed, has to be kept by whatever code sets
     * them.
     */
    public static float     defaultScale      = 1.0f;
    /**
     * Starts equal to defaultScale; as a float it accepts any value, including 0.0f or a negative
     * one, since this class applies no clamp.
     */
    public static float     zoomScale         = 1.0f;
    /** Highest level reached: the one the menu's Start plays. */
    public static int       currentLevel      = 1;

    /**
     * Retrieves the star count for a given level string identifier.
     * 
     * @param level The string identifier for the level (e.g., "STARS_LEVEL_1").
     * @return The current star count for that level, or 0 if not found.
     */
    public static int getStarsForLevel(String level) {
        // A switch on a String matches as String.equals does, so the key has to equal one case
        // exactly: "STARS_LEVEL_01", "stars_level_1" or "STARS_LEVEL_1 " with a trailing space all
        // fall to default. A null level throws NullPointerException before any case is tried, and
        // an empty string matches no case and gives 0.
        switch (level) {
            // Each case returns the field whose number equals the key's suffix, so "STARS_LEVEL_7"
            // returns starsLevel7. A new level needs a new field, a case here and a matching case
            // in setStarsForLevel; if this case is missing its key reads as 0, and if the other is
            // missing its writes are lost.
            case "STARS_LEVEL_1":  return starsLevel1;
            case "STARS_LEVEL_2":  return starsLevel2;
            case "STARS_LEVEL_3":  return starsLevel3;
            case "STARS_LEVEL_4":  return starsLevel4;
            case "STARS_LEVEL_5":  return starsLevel5;
            case "STARS_LEVEL_6":  return starsLevel6;
            case "STARS_LEVEL_7":  return starsLevel7;
            case "STARS_LEVEL_8":  return starsLevel8;
            case "STARS_LEVEL_9":  return starsLevel9;
            case "STARS_LEVEL_10": return starsLevel10;
            case "STARS_LEVEL_11": return starsLevel11;
            case "STARS_LEVEL_12": return starsLevel12;
            case "STARS_LEVEL_13": return starsLevel13;
            case "STARS_LEVEL_14": return starsLevel14;
            case "STARS_LEVEL_15": return starsLevel15;
            case "STARS_LEVEL_16": return starsLevel16;
            case "STARS_LEVEL_17": return starsLevel17;
            case "STARS_LEVEL_18": return starsLevel18;
            case "STARS_LEVEL_19": return starsLevel19;
            case "STARS_LEVEL_20": return starsLevel20;
            case "STARS_LEVEL_21": return starsLevel21;
            case "STARS_LEVEL_22": return starsLevel22;
            case "STARS_LEVEL_23": return starsLevel23;
            case "STARS_LEVEL_24": return starsLevel24;
            case "STARS_LEVEL_25": return starsLevel25;
            case "STARS_LEVEL_26": return starsLevel26;
            case "STARS_LEVEL_27": return starsLevel27;
            case "STARS_LEVEL_28": return starsLevel28;
            case "STARS_LEVEL_29": return starsLevel29;
            case "STARS_LEVEL_30": return starsLevel30;
            case "STARS_LEVEL_31": return starsLevel31;
            case "STARS_LEVEL_32": return starsLevel32;
            case "STARS_LEVEL_33": return starsLevel33;
            case "STARS_LEVEL_34": return starsLevel34;
            case "STARS_LEVEL_35": return starsLevel35;
            case "STARS_LEVEL_36": return starsLevel36;
            case "STARS_LEVEL_37": return starsLevel37;
            case "STARS_LEVEL_38": return starsLevel38;
            case "STARS_LEVEL_39": return starsLevel39;
            case "STARS_LEVEL_40": return starsLevel40;
            case "STARS_LEVEL_41": return starsLevel41;
            case "STARS_LEVEL_42": return starsLevel42;
            case "STARS_LEVEL_43": return starsLevel43;
            case "STARS_LEVEL_44": return starsLevel44;
            case "STARS_LEVEL_45": return starsLevel45;
            case "STARS_LEVEL_46": return starsLevel46;
            case "STARS_LEVEL_47": return starsLevel47;
            case "STARS_LEVEL_48": return starsLevel48;
            case "STARS_LEVEL_49": return starsLevel49;
            case "STARS_LEVEL_50": return starsLevel50;
            case "STARS_LEVEL_51": return starsLevel51;
            case "STARS_LEVEL_52": return starsLevel52;
            case "STARS_LEVEL_53": return starsLevel53;
            case "STARS_LEVEL_54": return starsLevel54;
            case "STARS_LEVEL_55": return starsLevel55;
            case "STARS_LEVEL_56": return starsLevel56;
            case "STARS_LEVEL_57": return starsLevel57;
            case "STARS_LEVEL_58": return starsLevel58;
            case "STARS_LEVEL_59": return starsLevel59;
            case "STARS_LEVEL_60": return starsLevel60;
            case "STARS_LEVEL_61": return starsLevel61;
            case "STARS_LEVEL_62": return starsLevel62;
            case "STARS_LEVEL_63": return starsLevel63;
            case "STARS_LEVEL_64": return starsLevel64;
            case "STARS_LEVEL_65": return starsLevel65;
            case "STARS_LEVEL_66": return starsLevel66;
            case "STARS_LEVEL_67": return starsLevel67;
            case "STARS_LEVEL_68": return starsLevel68;
            case "STARS_LEVEL_69": return starsLevel69;
            case "STARS_LEVEL_70": return starsLevel70;
            case "STARS_LEVEL_71": return starsLevel71;
            case "STARS_LEVEL_72": return starsLevel72;
            case "STARS_LEVEL_73": return starsLevel73;
            case "STARS_LEVEL_74": return starsLevel74;
            case "STARS_LEVEL_75": return starsLevel75;
            case "STARS_LEVEL_76": return starsLevel76;
            case "STARS_LEVEL_77": return starsLevel77;
            case "STARS_LEVEL_78": return starsLevel78;
            case "STARS_LEVEL_79": return starsLevel79;
            case "STARS_LEVEL_80": return starsLevel80;
            case "STARS_LEVEL_81": return starsLevel81;
            case "STARS_LEVEL_82": return starsLevel82;
            case "STARS_LEVEL_83": return starsLevel83;
            case "STARS_LEVEL_84": return starsLevel84;
            case "STARS_LEVEL_85": return starsLevel85;
            case "STARS_LEVEL_86": return starsLevel86;
            case "STARS_LEVEL_87": return starsLevel87;
            case "STARS_LEVEL_88": return starsLevel88;
            case "STARS_LEVEL_89": return starsLevel89;
            case "STARS_LEVEL_90": return starsLevel90;
            case "STARS_LEVEL_91": return starsLevel91;
            case "STARS_LEVEL_92": return starsLevel92;
            case "STARS_LEVEL_93": return starsLevel93;
            case "STARS_LEVEL_94": return starsLevel94;
            case "STARS_LEVEL_95": return starsLevel95;
            case "STARS_LEVEL_96": return starsLevel96;
            case "STARS_LEVEL_97": return starsLevel97;
            case "STARS_LEVEL_98": return starsLevel98;
            case "STARS_LEVEL_99": return starsLevel99;
            // STARS_LEVEL_100 is the highest key handled; "STARS_LEVEL_101" and every higher
            // number fall through to default.
            case "STARS_LEVEL_100": return starsLevel100;
            // 0 is also what any known level returns before a set, because every starsLevel field
            // starts at the int default of 0, so a caller cannot tell a misspelled key from a
            // level with no stars yet. Example: with nothing set, "STARS_LEVEL_3" and
            // "STARS_LEVEL_300" both give 0.
            default: return 0;
        }
    }

    /**
     * Sets the star count for a given level string identifier.
     * 
     * @param level The string identifier for the level.
     * @param count The new star count to set.
     */
    public static void setStarsForLevel(String level, int count) {
        // A null level throws NullPointerException here as well. The count is stored exactly as
        // given, with no range check, so a later get returns whatever was last set.
        switch (level) {
            // Each case writes one field and then breaks; without the break the switch would fall
            // through and also overwrite the fields of every following case. Example:
            // setStarsForLevel("STARS_LEVEL_3", 2) sets only starsLevel3, after which
            // getStarsForLevel("STARS_LEVEL_3") returns 2 while starsLevel2 and starsLevel4 keep
            // their values.
            case "STARS_LEVEL_1":  starsLevel1  = count; break;
            case "STARS_LEVEL_2":  starsLevel2  = count; break;
            case "STARS_LEVEL_3":  starsLevel3  = count; break;
            case "STARS_LEVEL_4":  starsLevel4  = count; break;
            case "STARS_LEVEL_5":  starsLevel5  = count; break;
            case "STARS_LEVEL_6":  starsLevel6  = count; break;
            case "STARS_LEVEL_7":  starsLevel7  = count; break;
            case "STARS_LEVEL_8":  starsLevel8  = count; break;
            case "STARS_LEVEL_9":  starsLevel9  = count; break;
            case "STARS_LEVEL_10":  starsLevel10  = count; break;
            case "STARS_LEVEL_11":  starsLevel11  = count; break;
            case "STARS_LEVEL_12":  starsLevel12  = count; break;
            case "STARS_LEVEL_13":  starsLevel13  = count; break;
            case "STARS_LEVEL_14":  starsLevel14  = count; break;
            case "STARS_LEVEL_15":  starsLevel15  = count; break;
            case "STARS_LEVEL_16":  starsLevel16  = count; break;
            case "STARS_LEVEL_17":  starsLevel17  = count; break;
            case "STARS_LEVEL_18":  starsLevel18  = count; break;
            case "STARS_LEVEL_19":  starsLevel19  = count; break;
            case "STARS_LEVEL_20":  starsLevel20  = count; break;
            case "STARS_LEVEL_21":  starsLevel21  = count; break;
            case "STARS_LEVEL_22":  starsLevel22  = count; break;
            case "STARS_LEVEL_23":  starsLevel23  = count; break;
            case "STARS_LEVEL_24":  starsLevel24  = count; break;
            case "STARS_LEVEL_25":  starsLevel25  = count; break;
            case "STARS_LEVEL_26":  starsLevel26  = count; break;
            case "STARS_LEVEL_27":  starsLevel27  = count; break;
            case "STARS_LEVEL_28":  starsLevel28  = count; break;
            case "STARS_LEVEL_29":  starsLevel29  = count; break;
            case "STARS_LEVEL_30":  starsLevel30  = count; break;
            case "STARS_LEVEL_31":  starsLevel31  = count; break;
            case "STARS_LEVEL_32":  starsLevel32  = count; break;
            case "STARS_LEVEL_33":  starsLevel33  = count; break;
            case "STARS_LEVEL_34":  starsLevel34  = count; break;
            case "STARS_LEVEL_35":  starsLevel35  = count; break;
            case "STARS_LEVEL_36":  starsLevel36  = count; break;
            case "STARS_LEVEL_37":  starsLevel37  = count; break;
            case "STARS_LEVEL_38":  starsLevel38  = count; break;
            case "STARS_LEVEL_39":  starsLevel39  = count; break;
            case "STARS_LEVEL_40":  starsLevel40  = count; break;
            case "STARS_LEVEL_41":  starsLevel41  = count; break;
            case "STARS_LEVEL_42":  starsLevel42  = count; break;
            case "STARS_LEVEL_43":  starsLevel43  = count; break;
            case "STARS_LEVEL_44":  starsLevel44  = count; break;
            case "STARS_LEVEL_45":  starsLevel45  = count; break;
            case "STARS_LEVEL_46":  starsLevel46  = count; break;
            case "STARS_LEVEL_47":  starsLevel47  = count; break;
            case "STARS_LEVEL_48":  starsLevel48  = count; break;
            case "STARS_LEVEL_49":  starsLevel49  = count; break;
            case "STARS_LEVEL_50":  starsLevel50  = count; break;
            case "STARS_LEVEL_51":  starsLevel51  = count; break;
            case "STARS_LEVEL_52":  starsLevel52  = count; break;
            case "STARS_LEVEL_53":  starsLevel53  = count; break;
            case "STARS_LEVEL_54":  starsLevel54  = count; break;
            case "STARS_LEVEL_55":  starsLevel55  = count; break;
            case "STARS_LEVEL_56":  starsLevel56  = count; break;
            case "STARS_LEVEL_57":  starsLevel57  = count; break;
            case "STARS_LEVEL_58":  starsLevel58  = count; break;
            case "STARS_LEVEL_59":  starsLevel59  = count; break;
            case "STARS_LEVEL_60":  starsLevel60  = count; break;
            case "STARS_LEVEL_61":  starsLevel61  = count; break;
            case "STARS_LEVEL_62":  starsLevel62  = count; break;
            case "STARS_LEVEL_63":  starsLevel63  = count; break;
            case "STARS_LEVEL_64":  starsLevel64  = count; break;
            case "STARS_LEVEL_65":  starsLevel65  = count; break;
            case "STARS_LEVEL_66":  starsLevel66  = count; break;
            case "STARS_LEVEL_67":  starsLevel67  = count; break;
            case "STARS_LEVEL_68":  starsLevel68  = count; break;
            case "STARS_LEVEL_69":  starsLevel69  = count; break;
            case "STARS_LEVEL_70":  starsLevel70  = count; break;
            case "STARS_LEVEL_71":  starsLevel71  = count; break;
            case "STARS_LEVEL_72":  starsLevel72  = count; break;
            case "STARS_LEVEL_73":  starsLevel73  = count; break;
            case "STARS_LEVEL_74":  starsLevel74  = count; break;
            case "STARS_LEVEL_75":  starsLevel75  = count; break;
            case "STARS_LEVEL_76":  starsLevel76  = count; break;
            case "STARS_LEVEL_77":  starsLevel77  = count; break;
            case "STARS_LEVEL_78":  starsLevel78  = count; break;
            case "STARS_LEVEL_79":  starsLevel79  = count; break;
            case "STARS_LEVEL_80":  starsLevel80  = count; break;
            case "STARS_LEVEL_81":  starsLevel81  = count; break;
            case "STARS_LEVEL_82":  starsLevel82  = count; break;
            case "STARS_LEVEL_83":  starsLevel83  = count; break;
            case "STARS_LEVEL_84":  starsLevel84  = count; break;
            case "STARS_LEVEL_85":  starsLevel85  = count; break;
            case "STARS_LEVEL_86":  starsLevel86  = count; break;
            case "STARS_LEVEL_87":  starsLevel87  = count; break;
            case "STARS_LEVEL_88":  starsLevel88  = count; break;
            case "STARS_LEVEL_89":  starsLevel89  = count; break;
            case "STARS_LEVEL_90":  starsLevel90  = count; break;
            case "STARS_LEVEL_91":  starsLevel91  = count; break;
            case "STARS_LEVEL_92":  starsLevel92  = count; break;
            case "STARS_LEVEL_93":  starsLevel93  = count; break;
            case "STARS_LEVEL_94":  starsLevel94  = count; break;
            case "STARS_LEVEL_95":  starsLevel95  = count; break;
            case "STARS_LEVEL_96":  starsLevel96  = count; break;
            case "STARS_LEVEL_97":  starsLevel97  = count; break;
            case "STARS_LEVEL_98":  starsLevel98  = count; break;
            case "STARS_LEVEL_99":  starsLevel99  = count; break;
            // After this last case a key such as "STARS_LEVEL_101" matches nothing, so the call
            // returns with no error and no field changed, and a later getStarsForLevel with that
            // key still returns 0.
            case "STARS_LEVEL_100":  starsLevel100  = count; break;

            // default: no-op
        }
    }

    /** Total score of the passed levels, submitted to the leaderboard. */
    public static long score;

    /**
     * Level starts counted towards the level-start ad: once levelStarts reaches
     * levelStartsBeforeAd the ad shows and the count goes back to levelStartsAfterAd.
     */
    public static int levelStarts = 0;

    /**
     * Like levelStartsBeforeAd it starts at 1 and has no bound or check; this class only declares
     * it and never reads or assigns it.
     */
    public static int levelStartsAfterAd = 1;

    /** Number of the level being played. */
    public static int playingLevel = 0;

    /**
     * Starts at 0 and is an int, so adding past Integer.MAX_VALUE (2147483647) without a check
     * wraps around to a negative total.
     */
    public static int coins = 0;

    /* Star counts per level, read and written through their "STARS_LEVEL_n" keys. */

    public static int starsLevel1;

    /**
     * Every starsLevel field from 1 to 100 starts at 0 without an initializer and is public, so it
     * can change either through setStarsForLevel with its key or by a direct assignment; both
     * routes write the same storage that getStarsForLevel reads.
     */
    public static int starsLevel2;

    public static int starsLevel3;

    public static int starsLevel4;

    public static int starsLevel5;

    public static int starsLevel6;

    public static int starsLevel7;

    public static int starsLevel8;

    public static int starsLevel9;

    public static int starsLevel10;

    public static int starsLevel11;

    public static int starsLevel12;

    public static int starsLevel13;

    public static int starsLevel14;

    public static int starsLevel15;

    public static int starsLevel16;

    public static int starsLevel17;

    public static int starsLevel18;

    public static int starsLevel19;

    public static int starsLevel20;

    public static int starsLevel21;

    public static int starsLevel22;

    public static int starsLevel23;

    public static int starsLevel24;

    public static int starsLevel25;

    public static int starsLevel26;

    public static int starsLevel27;

    public static int starsLevel28;

    public static int starsLevel29;

    public static int starsLevel30;

    public static int starsLevel31;

    public static int starsLevel32;

    public static int starsLevel33;

    public static int starsLevel34;

    public static int starsLevel35;

    public static int starsLevel36;

    public static int starsLevel37;

    public static int starsLevel38;

    public static int starsLevel39;

    public static int starsLevel40;

    public static int starsLevel41;

    public static int starsLevel42;

    public static int starsLevel43;

    public static int starsLevel44;

    public static int starsLevel45;

    public static int starsLevel46;

    public static int starsLevel47;

    public static int starsLevel48;

    public static int starsLevel49;

    public static int starsLevel50;

    public static int starsLevel51;

    public static int starsLevel52;

    public static int starsLevel53;

    public static int starsLevel54;

    public static int starsLevel55;

    public static int starsLevel56;

    public static int starsLevel57;

    public static int starsLevel58;

    public static int starsLevel59;

    public static int starsLevel60;

    public static int starsLevel61;

    public static int starsLevel62;

    public static int starsLevel63;

    public static int starsLevel64;

    public static int starsLevel65;

    public static int starsLevel66;

    public static int starsLevel67;

    public static int starsLevel68;

    public static int starsLevel69;

    public static int starsLevel70;

    public static int starsLevel71;

    public static int starsLevel72;

    public static int starsLevel73;

    public static int starsLevel74;

    public static int starsLevel75;

    public static int starsLevel76;

    public static int starsLevel77;

    public static int starsLevel78;

    public static int starsLevel79;

    public static int starsLevel80;

    public static int starsLevel81;

    public static int starsLevel82;

    public static int starsLevel83;

    public static int starsLevel84;

    public static int starsLevel85;

    public static int starsLevel86;

    public static int starsLevel87;

    public static int starsLevel88;

    public static int starsLevel89;

    public static int starsLevel90;

    public static int starsLevel91;

    public static int starsLevel92;

    public static int starsLevel93;

    public static int starsLevel94;

    public static int starsLevel95;

    public static int starsLevel96;

    public static int starsLevel97;

    public static int starsLevel98;

    public static int starsLevel99;

    /**
     * The hundredth and last star field. Each of the two switches above has exactly one case per
     * field from starsLevel1 to starsLevel100, so the fields and both switches have to grow or
     * shrink together.
     */
    public static int starsLevel100;

    /* Ids registered at an online game service. */

    public static String achievementLevel10 = "YOUR_SERVICE_ID_1";

    /**
     * The level ids step by ten from 10 to 100 and are followed by two score ids and three combo
     * ids, fifteen in all. They are public and non-final, so other code can read or reassign them;
     * nothing in this class reads them.
     */
    public static String achievementLevel20 = "YOUR_SERVICE_ID_2";

    public static String achievementLevel30 = "YOUR_SERVICE_ID_3";

    public static String achievementLevel40 = "YOUR_SERVICE_ID_4";

    public static String achievementLevel50 = "YOUR_SERVICE_ID_5";

    public static String achievementLevel60 = "YOUR_SERVICE_ID_6";

    public static String achievementLevel70 = "YOUR_SERVICE_ID_7";

    public static String achievementLevel80 = "YOUR_SERVICE_ID_8";

    public static String achievementLevel90 = "YOUR_SERVICE_ID_9";

    public static String achievementLevel100 = "YOUR_SERVICE_ID_10";

    /**
     * No code in this class compares score or any combo count against the numbers in these names;
     * here score is only a long field.
     */
    public static String achievementScore1000 = "YOUR_SERVICE_ID_11";

    public static String achievementScore1500 = "YOUR_SERVICE_ID_12";

    public static String achievementCombo20 = "YOUR_SERVICE_ID_13";

    public static String achievementCombo30 = "YOUR_SERVICE_ID_14";

    public static String achievementCombo40 = "YOUR_SERVICE_ID_15";

    /* Last stored position, read from the "LAST_X" and "LAST_Y" preferences. */

    public static float lastX;

    /**
     * Starts at 0.0f like lastX, so until either is assigned the position reads as (0, 0). The two
     * are separate fields, so assigning one leaves the other unchanged.
     */
    public static float lastY;
}
