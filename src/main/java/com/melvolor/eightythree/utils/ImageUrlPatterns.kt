package com.melvolor.eightythree.utils

import java.util.regex.Pattern

object ImageUrlPatterns {
    /**
     * Matches an img tag up to the end of its src URL; group 1 is the URL.
     */
    val pattern: Pattern = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE)
}
