// Stand-in for the DRouter SDK's store owner type (obfuscated name kept; vendor library not available here).
package com.didi.drouter.store;

public interface eighteenwoqdimr_2 {
}
