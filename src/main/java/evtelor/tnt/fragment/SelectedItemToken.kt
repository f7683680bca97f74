/*
 * Gson type token for a map from keys to lists of string maps.
 */
package evtelor.tnt.fragment

import com.google.gson.reflect.TypeToken

internal class SelectedItemToken : TypeToken<Map<String, List<Map<String, String>>>>()
