/*
 * When the class loads, the Country objects are built once from a semicolon-separated table. The
 * class also offers a linear lookup by dialling code and a comparator that orders countries by
 * name. Each table entry is split on commas into ISO code, name and dialling code, and every entry
 * gets the same flag drawable. The array follows the table's ISO-code order, so callers that need
 * name order must sort it with the comparator. Only the array reference is final, so its elements
 * are not fixed.
 */
package de.valvidex.core.data;

import com.bforbank.android.R;

import java.util.Comparator;

/**
 * A country of the phone prefix and issuing country lists: its name, ISO code, international
 * dialling code and flag.
 */
public class Country {
    /** code,name,dialCode; for every country with a dialling code. */
    private static final String TABLE =
            "AC,Ascension Island,+247;AD,Andorra,+376;AE,United Arab Emirates,+971;AF,Afghanistan,+93;"
            + "AG,Antigua & Barbuda,+1;AI,Anguilla,+1;AL,Albania,+355;AM,Armenia,+374;AO,Angola,+244;"
            + "AR,Argentina,+54;AS,American Samoa,+1;AT,Austria,+43;AU,Australia,+61;AW,Aruba,+297;"
            + "AX,Åland Islands,+358;AZ,Azerbaijan,+994;BA,Bosnia & Herzegovina,+387;BB,Barbados,+1;"
            + "BD,Bangladesh,+880;BE,Belgium,+32;BF,Burkina Faso,+226;BG,Bulgaria,+359;BH,Bahrain,+973;"
            + "BI,Burundi,+257;BJ,Benin,+229;BL,St. Barthélemy,+590;BM,Bermuda,+1;BN,Brunei,+673;"
            + "BO,Bolivia,+591;BQ,Caribbean Netherlands,+599;BR,Brazil,+55;BS,Bahamas,+1;BT,Bhutan,+975;"
            + "BW,Botswana,+267;BY,Belarus,+375;BZ,Belize,+501;CA,Canada,+1;CC,Cocos (Keeling) Islands,+61;"
            + "CD,Congo - Kinshasa,+243;CF,Central African Republic,+236;CG,Congo - Brazzaville,+242;"
            + "CH,Switzerland,+41;CI,Côte d’Ivoire,+225;CK,Cook Islands,+682;CL,Chile,+56;CM,Cameroon,+237;"
            + "CN,China,+86;CO,Colombia,+57;CR,Costa Rica,+506;CU,Cuba,+53;CV,Cape Verde,+238;CW,Curaçao,+599;"
            + "CX,Christmas Island,+61;CY,Cyprus,+357;CZ,Czechia,+420;DE,Germany,+49;DJ,Djibouti,+253;"
            + "DK,Denmark,+45;DM,Dominica,+1;DO,Dominican Republic,+1;DZ,Algeria,+213;EC,Ecuador,+593;"
            + "EE,Estonia,+372;EG,Egypt,+20;EH,Western Sahara,+212;ER,Eritrea,+291;ES,Spain,+34;"
            + "ET,Ethiopia,+251;FI,Finland,+358;FJ,Fiji,+679;FK,Falkland Islands,+500;FM,Micronesia,+691;"
            + "FO,Faroe Islands,+298;FR,France,+33;GA,Gabon,+241;GB,United Kingdom,+44;GD,Grenada,+1;"
            + "GE,Georgia,+995;GF,French Guiana,+594;GG,Guernsey,+44;GH,Ghana,+233;GI,Gibraltar,+350;"
            + "GL,Greenland,+299;GM,Gambia,+220;GN,Guinea,+224;GP,Guadeloupe,+590;GQ,Equatorial Guinea,+240;"
            + "GR,Greece,+30;GT,Guatemala,+502;GU,Guam,+1;GW,Guinea-Bissau,+245;GY,Guyana,+592;"
            + "HK,Hong Kong SAR China,+852;HN,Honduras,+504;HR,Croatia,+385;HT,Haiti,+509;HU,Hungary,+36;"
            + "ID,Indonesia,+62;IE,Ireland,+353;IL,Israel,+972;IM,Isle of Man,+44;IN,India,+91;"
            + "IO,British Indian Ocean Territory,+246;IQ,Iraq,+964;IR,Iran,+98;IS,Iceland,+354;IT,Italy,+39;"
            + "JE,Jersey,+44;JM,Jamaica,+1;JO,Jordan,+962;JP,Japan,+81;KE,Kenya,+254;KG,Kyrgyzstan,+996;"
            + "KH,Cambodia,+855;KI,Kiribati,+686;KM,Comoros,+269;KN,St. Kitts & Nevis,+1;KP,North Korea,+850;"
            + "KR,South Korea,+82;KW,Kuwait,+965;KY,Cayman Islands,+1;KZ,Kazakhstan,+7;LA,Laos,+856;"
            + "LB,Lebanon,+961;LC,St. Lucia,+1;LI,Liechtenstein,+423;LK,Sri Lanka,+94;LR,Liberia,+231;"
            + "LS,Lesotho,+266;LT,Lithuania,+370;LU,Luxembourg,+352;LV,Latvia,+371;LY,Libya,+218;"
            + "MA,Morocco,+212;MC,Monaco,+377;MD,Moldova,+373;ME,Montenegro,+382;MF,St. Martin,+590;"
            + "MG,Madagascar,+261;MH,Marshall Islands,+692;MK,North Macedonia,+389;ML,Mali,+223;"
            + "MM,Myanmar (Burma),+95;MN,Mongolia,+976;MO,Macao SAR China,+853;MP,Northern Mariana Islands,+1;"
            + "MQ,Martinique,+596;MR,Mauritania,+222;MS,Montserrat,+1;MT,Malta,+356;MU,Mauritius,+230;"
            + "MV,Maldives,+960;MW,Malawi,+265;MX,Mexico,+52;MY,Malaysia,+60;MZ,Mozambique,+258;"
            + "NA,Namibia,+264;NC,New Caledonia,+687;NE,Niger,+227;NF,Norfolk Island,+672;NG,Nigeria,+234;"
            + "NI,Nicaragua,+505;NL,Netherlands,+31;NO,Norway,+47;NP,Nepal,+977;NR,Nauru,+674;NU,Niue,+683;"
            + "NZ,New Zealand,+64;OM,Oman,+968;PA,Panama,+507;PE,Peru,+51;PF,French Polynesia,+689;"
            + "PG,Papua New Guinea,+675;PH,Philippines,+63;PK,Pakistan,+92;PL,Poland,+48;"
            + "PM,St. Pierre & Miquelon,+508;PR,Puerto Rico,+1;PS,Palestinian Territories,+970;"
            + "PT,Portugal,+351;PW,Palau,+680;PY,Paraguay,+595;QA,Qatar,+974;RE,Réunion,+262;RO,Romania,+40;"
            + "RS,Serbia,+381;RU,Russia,+7;RW,Rwanda,+250;SA,Saudi Arabia,+966;SB,Solomon Islands,+677;"
            + "SC,Seychelles,+248;SD,Sudan,+249;SE,Sweden,+46;SG,Singapore,+65;SH,St. Helena,+290;"
            + "SI,Slovenia,+386;SJ,Svalbard & Jan Mayen,+47;SK,Slovakia,+421;SL,Sierra Leone,+232;"
            + "SM,San Marino,+378;SN,Senegal,+221;SO,Somalia,+252;SR,Suriname,+597;SS,South Sudan,+211;"
            + "ST,São Tomé & Príncipe,+239;SV,El Salvador,+503;SX,Sint Maarten,+1;SY,Syria,+963;"
            + "SZ,Eswatini,+268;TA,Tristan da Cunha,+290;TC,Turks & Caicos Islands,+1;TD,Chad,+235;"
            + "TG,Togo,+228;TH,Thailand,+66;TJ,Tajikistan,+992;TK,Tokelau,+690;TL,Timor-Leste,+670;"
            + "TM,Turkmenistan,+993;TN,Tunisia,+216;TO,Tonga,+676;TR,Turkey,+90;TT,Trinidad & Tobago,+1;"
            + "TV,Tuvalu,+688;TW,Taiwan,+886;TZ,Tanzania,+255;UA,Ukraine,+380;UG,Uganda,+256;"
            + "US,United States,+1;UY,Uruguay,+598;UZ,Uzbekistan,+998;VA,Vatican City,+39;"
            + "VC,St. Vincent & Grenadines,+1;VE,Venezuela,+58;VG,British Virgin Islands,+1;"
            + "VI,U.S. Virgin Islands,+1;VN,Vietnam,+84;VU,Vanuatu,+678;WF,Wallis & Futuna,+681;WS,Samoa,+685;"
            + "XK,Kosovo,+383;YE,Yemen,+967;YT,Mayotte,+262;ZA,South Africa,+27;ZM,Zambia,+260;"
            + "ZW,Zimbabwe,+263;";

    /**
     * The static initializer fills this array once, with one element per table entry, in table
     * order.
     */
    public static final Country[] countries;

    public final String name;
    public final String countryCode;
    /**
     * The code keeps its leading plus, as in "+49". findByCode compares it by exact string
     * equality.
     */
    public final String dialCode;
    /**
     * This is an Android drawable resource id. getFlagResId returns the same id for every code.
     */
    public final int flagResource;

    /**
     * The constructor takes the name first and the ISO code second, the reverse of the table's
     * code-first order. The static initializer swaps the two fields to match.
     */
    public Country(String name, String countryCode, String dialCode, int flagResource) {
        this.name = name;
        this.countryCode = countryCode;
        this.dialCode = dialCode;
        this.flagResource = flagResource;
    }

    static {
        // TABLE is a compile-time constant, so it is ready when this block runs. The table ends
        // with a semicolon, but that adds no empty entry, because String.split drops trailing
        // empty strings.
        String[] entries = TABLE.split(";");
        countries = new Country[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // No name in the table contains a comma, so each entry splits into exactly three
            // fields. For example, "DE,Germany,+49" becomes Country("Germany", "DE", "+49", flag).
            // A comma inside a name would shift the dialling code out of index 2.
            String[] fields = entries[i].split(",");
            // Calling getFlagResId during class loading works because it only returns a resource
            // constant.
            countries[i] = new Country(fields[1], fields[0], fields[2], getFlagResId(fields[0]));
        }
    }

    /** The country whose dialling code is the given prefix, such as "+49", or null. */
    public static Country findByCode(String dialCode) {
        // The scan runs in table order and returns the first match. Where countries share a code,
        // the one earliest by ISO code wins. "+1" gives Antigua & Barbuda (AG), not the United
        // States. "+7" gives Kazakhstan before Russia, and "+44" gives the United Kingdom (GB)
        // before GG, IM and JE.
        for (Country country : countries) {
            // The match is exact, so "49" without the plus or "+49 " with a trailing space finds
            // nothing. A null argument ends with null, because equals(null) is false.
            if (country.dialCode.equals(dialCode)) {
                return country;
            }
        }
        // This is reached for an unknown code or null, so callers must handle a null result.
        return null;
    }

    /** Every country shows the same placeholder flag. */
    public static int getFlagResId(String countryCode) {
        // The countryCode argument is never read, so the result does not depend on it, even when
        // it is null.
        return R.drawable.idnow_flag;
    }

    /**
     * Names are ordered by String.compareTo, which compares UTF-16 code units. Accented capitals
     * therefore come after every ASCII letter: "Åland Islands" sorts after "Zimbabwe", and
     * "Réunion" sorts after "Romania".
     */
    public static class CountryNameComparator implements Comparator<Country> {
        @Override
        public int compare(Country first, Country second) {
            // If either country's name is null, this throws NullPointerException.
            return first.name.compareTo(second.name);
        }
    }
}
