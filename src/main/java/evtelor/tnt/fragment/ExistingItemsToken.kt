/*
 * Gson type token for a map of maps of string-map lists.
 */
package evtelor.tnt.fragment

import com.google.gson.reflect.TypeToken

internal class ExistingItemsToken :
    TypeToken<Map<String, Map<String, List<Map<String, String>>>>>()
