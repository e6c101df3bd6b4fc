/*
 * Looks up the CNAME of a URL's host with one DnsQuery against a single DNS server, and returns an
 * empty string when the URL, its host or the lookup yields nothing.
 */
package net.zalrorix;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class DnsResolver {

    public static String resolveCname(String url, String dns) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (TextUtils.isEmpty(dns)) {
            dns = "114.114.114.114";
        }
        // Only the first server in a comma-separated list is used: "a,b" becomes "a".
        if (dns.contains(",")) {
            dns = dns.split(",")[0];
        }
        String home = "";
        try {
            home = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(home)) {
            return "";
        }
        DnsQuery dnsQuery = new DnsQuery(home, dns);
        dnsQuery.query();
        return dnsQuery.getResult();
    }

}
