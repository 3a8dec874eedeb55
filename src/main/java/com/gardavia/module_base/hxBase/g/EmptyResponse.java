/*
 * Marker result type whose response body the converter factory discards.
 */
package com.gardavia.module_base.hxBase.g;

public class EmptyResponse {
}
