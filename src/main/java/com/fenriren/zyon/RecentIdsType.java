/*
 * Gson type token that reads a JSON array of strings as a List<String>.
 */
package com.fenriren.zyon;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RecentIdsType extends TypeToken<List<String>> {
}
