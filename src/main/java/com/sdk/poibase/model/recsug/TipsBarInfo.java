/*
 * Serializable model type with no fields of its own.
 */
package com.sdk.poibase.model.recsug;

import java.io.Serializable;

public class TipsBarInfo implements Serializable {
}
