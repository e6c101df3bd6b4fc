// Stand-in for the DRouter SDK's store-binding options (obfuscated name kept; vendor library not available here).
package com.didi.drouter.router;

public class eighteenqwmkebf_2 {
}
