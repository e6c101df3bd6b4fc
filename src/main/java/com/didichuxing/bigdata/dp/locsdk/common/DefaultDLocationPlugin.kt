/*
 * Registers a plugin under the default alias that keeps every logging-only default method.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import spi.ServiceProvider

@Keep
@ServiceProvider(value = DLocationPlugin::class, alias = DLocationPlugin.ALIAS_DEFAULT)
class DefaultDLocationPlugin : DLocationPlugin {

}
