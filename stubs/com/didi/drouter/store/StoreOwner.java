// Stand-in for the DRouter SDK's store owner type (vendor library not available here).
package com.didi.drouter.store;

public interface StoreOwner {
}
