// Stands in for the face-verify SDK's guide page settings (com.didi.safety.onesdk.business).
package com.didi.safety.onesdk.business;

public class PresenterConfig {
}
