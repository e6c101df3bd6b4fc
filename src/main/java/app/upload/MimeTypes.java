/*
 * Maps file names and URLs to MIME type strings by their extension, and exposes a large set of
 * type strings as constants. A static initializer copies a fixed table of lowercase extensions
 * into a private map once, when the class is initialized. getMimeType strips any query or
 * fragment, takes the text after the last dot of the final path segment, lowercases it and looks
 * it up. Anything not in that table, including a missing extension or a null input, yields
 * application/octet-stream. Only some of the constants appear in the table, so the others are
 * usable by name alone.
 */
package app.upload;

public final class MimeTypes {
    /**
     * Top-level type prefixes, each ending in a slash, so a full type string such as "image/png"
     * starts with exactly one of them.
     */
    public static final String MIME_AUDIO_PREFIX = "audio/";
    public static final String MIME_APPLICATION_PREFIX = "application/";
    public static final String MIME_IMAGE_PREFIX = "image/";
    public static final String MIME_VIDEO_PREFIX = "video/";
    public static final String MIME_TEXT_PREFIX = "text/";
    
    /**
     * Of these audio types, only MIME_AUDIO_MPEG (for "mp3") and MIME_AUDIO_WAV (for "wav") are in
     * the extension table, so getMimeType never returns the others.
     */
    public static final String MIME_AUDIO_AIFF = "audio/x-aiff";
    public static final String MIME_AUDIO_BASIC = "audio/basic";
    public static final String MIME_AUDIO_MID = "audio/mid";
    public static final String MIME_AUDIO_MPEG = "audio/mpeg";
    public static final String MIME_AUDIO_MPEGURL = "audio/x-mpegurl";
    public static final String MIME_AUDIO_REALAUDIO = "audio/x-pn-realaudio";
    public static final String MIME_AUDIO_WAV = "audio/x-wav";
    
    /**
     * Image types; the table maps gif, jpg, jpeg, bmp, svg and ico to these constants, while png
     * and webp use literal strings that have no constant here.
     */
    public static final String MIME_IMAGE_BMP = "image/bmp";
    public static final String MIME_IMAGE_COD = "image/cod";
    public static final String MIME_IMAGE_GIF = "image/gif";
    public static final String MIME_IMAGE_IEF = "image/ief";
    public static final String MIME_IMAGE_JPEG = "image/jpeg";
    public static final String MIME_IMAGE_PIPEG = "image/pipeg";
    public static final String MIME_IMAGE_SVG = "image/svg+xml";
    public static final String MIME_IMAGE_TIFF = "image/tiff";
    public static final String MIME_IMAGE_RGB = "image/x-rgb";
    public static final String MIME_IMAGE_PORTABLE_BITMAP = "image/x-portable-bitmap";
    public static final String MIME_IMAGE_PORTABLE_GRAYMAP = "image/x-portable-graymap";
    public static final String MIME_IMAGE_PORTABLE_PIXMAP = "image/x-portable-pixmap";
    public static final String MIME_IMAGE_XPIXMAP = "image/x-xpixmap";
    public static final String MIME_IMAGE_XBITMAP ="image/x-xbitmap";
    public static final String MIME_IMAGE_PORTABLE_ANYMAP = "image/x-portable-anymap";
    public static final String MIME_IMAGE_XWINDOWDUMP = "image/x-xwindowdump";
    public static final String MIME_IMAGE_CMU_RASTER = "image/x-cmu-raster";
    public static final String MIME_IMAGE_CMX = "image/x-cmx";
    public static final String MIME_IMAGE_ICON = "image/x-icon";
    
    /**
     * Video types; only MIME_VIDEO_MPEG is reachable through getMimeType, via the "mpeg"
     * extension.
     */
    public static final String MIME_VIDEO_AVI = "video/avi";
    public static final String MIME_VIDEO_MPEG = "video/mpeg";
    public static final String MIME_VIDEO_QUICKTIME = "video/quicktime";
    public static final String MIME_VIDEO_LA_ASF = "video/x-la-asf";
    public static final String MIME_VIDEO_MS_ASF = "video/x-ms-asf";
    public static final String MIME_VIDEO_SGI_MOVIE = "video/x-sgi-movie";
    
    /**
     * Among these application types, only MIME_MS_WORD (for "doc") is in the extension table.
     */
    public static final String MIME_NETCDF = "application/x-netcdf";
    public static final String MIME_X509_CA_CERT = "application/x-x509-ca-cert";
    public static final String MIME_PKCS10 = "application/pkcs10";
    public static final String MIME_PKCS12 = "application/x-pkcs12";
    public static final String MIME_PKCS7_MIME = "application/x-pkcs7-mime";
    public static final String MIME_PKCS7_SIGNATURE = "application/x-pkcs7-signature";
    public static final String MIME_PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";
    public static final String MIME_SET_REGISTRATION_INITIATION = "application/set-registration-initiation";
    public static final String MIME_PKIPKO = "application/vnd.ms-pkipko";
    public static final String MIME_PKIX_CRL = "application/pkix-crl";
    public static final String MIME_MS_PKISECCAT = "application/vnd.ms-pkiseccat";
    public static final String MIME_MS_PKISTL = "application/vnd.ms-pkistl";
    public static final String MIME_MS_PKICERTSTORE = "application/vnd.ms-pkicertstore";
    public static final String MIME_INTERNET_PROPERTY_STREAM = "application/internet-property-stream";
    public static final String MIME_MS_WORKS = "application/vnd.ms-works";
    public static final String MIME_MS_EXCEL = "application/vnd.ms-excel";
    public static final String MIME_MS_PROJECT = "application/vnd.ms-project";
    public static final String MIME_MS_OUTLOOK = "application/vnd.ms-outlook";
    public static final String MIME_MS_TERMINAL = "application/x-msterminal";
    public static final String MIME_MS_POWERPOINT = "application/vnd.ms-powerpoint";
    public static final String MIME_MS_WRITE = "application/x-mswrite";
    public static final String MIME_MS_PUBLISHER = "application/x-mspublisher";
    public static final String MIME_MS_MEDIAVIEW = "application/x-msmediaview";
    public static final String MIME_MS_DOWNLOAD = "application/x-msdownload";
    public static final String MIME_MS_SCHEDULE = "application/x-msschedule";
    public static final String MIME_MS_CLIP = "application/x-msclip";
    public static final String MIME_MS_MONEY = "application/x-msmoney";
    public static final String MIME_MS_METAFILE = "application/x-msmetafile";
    public static final String MIME_MS_CARDFILE = "application/x-mscardfile";
    public static final String MIME_MS_ACCESS = "application/x-msaccess";
    public static final String MIME_MS_WORD ="application/msword";
    public static final String MIME_IPHONE = "application/x-iphone";
    public static final String MIME_INTERNET_SIGNUP = "application/x-internet-signup";
    public static final String MIME_HTA ="application/hta";
    public static final String MIME_PERFMON = "application/x-perfmon";
    
    /**
     * MIME_OCTET_STREAM is the value getMimeType falls back to for any extension it does not know;
     * MIME_PDF is the only other constant in this group with a table entry.
     */
    public static final String MIME_OCTET_STREAM = "application/octet-stream";
    public static final String MIME_ODA = "application/oda";
    public static final String MIME_PDF = "application/pdf";
    public static final String MIME_POSTSCRIPT = "application/postscript";
    public static final String MIME_RTF = "application/rtf";
    public static final String MIME_STUFFIT = "application/x-stuffit";
    public static final String MIME_SET_PAYMENT_INITIATION = "application/set-payment-initiation";
    public static final String MIME_SHOCKWAVE_FLASH = "application/x-shockwave-flash";
    
    /**
     * In this group only MIME_JAVASCRIPT has a table entry, under "js".
     */
    public static final String MIME_SV4CPIO ="application/x-sv4cpio";
    public static final String MIME_SV4CRC = "application/x-sv4crc";
    public static final String MIME_DVI = "application/x-dvi";
    public static final String MIME_BCPIO = "application/x-bcpio";
    public static final String MIME_CPIO = "application/x-cpio";
    public static final String MIME_ENVOY = "application/envoy";
    public static final String MIME_FUTURESPLASH = "application/futuresplash";
    public static final String MIME_GTAR = "application/x-gtar";
    public static final String MIME_HDF = "application/x-hdf";
    public static final String MIME_JAVASCRIPT = "application/x-javascript";
    public static final String MIME_OLESCRIPT = "application/olescript";
    
    /**
     * Only MIME_GZ from this group is in the extension table, under "gz".
     */
    public static final String MIME_PICS_RULES = "application/pics-rules";
    public static final String MIME_LATEX = "application/x-latex";
    public static final String MIME_MAC_BINHEX = "application/mac-binhex40";
    
    public static final String MIME_WINHLP = "application/winhlp";
    public static final String MIME_CDA = "application/x-cdf";
    public static final String MIME_CSH = "application/x-csh";
    public static final String MIME_DIR = "application/x-director";
    public static final String MIME_FIF = "application/fractals";
    public static final String MIME_GZ = "application/x-gzip";
    
    public static final String MIME_MAN = "application/x-troff-man";
    public static final String MIME_ME = "application/x-troff-me";
    public static final String MIME_MS = "application/x-troff-ms";
    public static final String MIME_P7B = "application/x-pkcs7-certificates";
    
    /**
     * MIME_TAR2 ("tar") and MIME_ZIP2 ("zip") are in the table; MIME_XML is not, because "xml"
     * maps to MIME_TEXT_XML instead.
     */
    public static final String MIME_SH2 = "application/x-sh";
    public static final String MIME_SHAR = "application/x-shar";
    public static final String MIME_SRC = "application/x-wais-source";
    public static final String MIME_TAR2 = "application/x-tar";
    public static final String MIME_TCL2 = "application/x-tcl";
    public static final String MIME_TEX2 = "application/x-tex";
    public static final String MIME_TEXINFO2 = "application/x-texinfo";
    public static final String MIME_TGZ = "application/x-compressed";
    public static final String MIME_TR = "application/x-troff";
    public static final String MIME_USTAR2 = "application/x-ustar";
    public static final String MIME_Z = "application/x-compress";
    public static final String MIME_ZIP2 = "application/zip";
    public static final String MIME_XML = "application/xml";  
    /**
     * Text types; the table maps css, html, htm, txt, csv and xml to constants in this group.
     */
    public static final String MIME_TEXT_TSV ="text/tab-separated-values";
    public static final String MIME_TEXT_SCRIPTLET ="text/scriptlet";
    public static final String MIME_TEXT_IULS ="text/iuls";
    public static final String MIME_TEXT_H323 ="text/h323";
    public static final String MIME_TEXT_XML ="text/xml";
    public static final String MIME_TEXT_WEBVIEWHTML ="text/webviewhtml";
    public static final String MIME_TEXT_SETEXT ="text/x-setext";
    public static final String MIME_TEXT_RICHTEXT ="text/richtext";
    public static final String MIME_TEXT_VCARD ="text/x-vcard";
    public static final String MIME_TEXT_CSV ="text/csv";
    public static final String MIME_TEXT_COMPONENT ="text/x-component";
    public static final String MIME_TEXT_CSS ="text/css";
    public static final String MIME_TEXT_HTML ="text/html";
    public static final String MIME_TEXT_PLAIN ="text/plain";

    /**
     * Filled only by the static initializer below and only read by getMimeType afterwards; keys
     * are lowercase extensions without the dot.
     */
    private static final java.util.Map<String, String> BY_EXTENSION = new java.util.HashMap<>();

    static {
        // Keys must be lowercase, because getMimeType lowercases the extension before the lookup;
        // a key such as "JPG" would never match. Each key appears once, and a repeated key would
        // keep only its last value, since put overwrites.
        String[][] pairs = {{"js", MIME_JAVASCRIPT}, {"css", MIME_TEXT_CSS}, {"html", MIME_TEXT_HTML},
                {"htm", MIME_TEXT_HTML}, {"txt", MIME_TEXT_PLAIN}, {"csv", MIME_TEXT_CSV}, {"xml", MIME_TEXT_XML},
                {"json", "application/json"}, {"png", "image/png"}, {"webp", "image/webp"}, {"jpg", MIME_IMAGE_JPEG},
                {"jpeg", MIME_IMAGE_JPEG}, {"gif", MIME_IMAGE_GIF}, {"bmp", MIME_IMAGE_BMP}, {"svg", MIME_IMAGE_SVG},
                {"ico", MIME_IMAGE_ICON}, {"mp3", MIME_AUDIO_MPEG}, {"wav", MIME_AUDIO_WAV}, {"mpeg", MIME_VIDEO_MPEG},
                {"pdf", MIME_PDF}, {"zip", MIME_ZIP2}, {"gz", MIME_GZ}, {"tar", MIME_TAR2}, {"doc", MIME_MS_WORD}};
        for (String[] pair : pairs) {
            BY_EXTENSION.put(pair[0], pair[1]);
        }
    }

    /**
     * The type for the extension of a file name or url (query and fragment ignored), or
     * MIME_OCTET_STREAM when the extension is unknown.
     */
    public static String getMimeType(String url) {
        // Cuts everything from the first '?' or '#' to the end, so "a/Photo.JPG?v=2#top" becomes
        // "a/Photo.JPG"; a null input becomes an empty path and ends in the fallback type.
        String path = url == null ? "" : url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        String ext = dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
        // Lookup of "jpg" gives "image/jpeg"; an empty or unlisted extension such as "tiff" finds
        // nothing and returns MIME_OCTET_STREAM.
        String mime = BY_EXTENSION.get(ext);
        return mime == null ? MIME_OCTET_STREAM : mime;
    }
}
