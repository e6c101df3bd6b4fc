// Stand-in for the DRouter SDK's store-binding options (vendor library not available here).
package com.didi.drouter.router;

public class BindOptions {
}
