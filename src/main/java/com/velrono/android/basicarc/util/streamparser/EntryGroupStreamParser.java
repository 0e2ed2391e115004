/*
 * Streams an entry response into an EntryGroup without binding it to typed classes. Only the
 * top-level data object is read, and each array inside it is stored in the group's entry map under
 * its member name. Content that is not a JSON object makes the first beginObject throw.
 */
package com.velrono.android.basicarc.util.streamparser;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.velrono.android.basicarc.model.bean.EntryGroup;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/** Reads the entry answer {status, info, data: {group: [entry, ...], ...}} as a stream. */
public class EntryGroupStreamParser {

    public EntryGroup parseEntryGroup(String content) throws IOException {
        EntryGroup group = new EntryGroup();
        TypeAdapter<Object> entryAdapter = new Gson().getAdapter(Object.class);
        JsonReader reader = new JsonReader(new StringReader(content));
        reader.beginObject();
        while (reader.hasNext()) {
            // Any other top-level member, or a data member that is not an object, is skipped
            // whole.
            if (!"data".equals(reader.nextName()) || reader.peek() != JsonToken.BEGIN_OBJECT) {
                reader.skipValue();
                continue;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Non-array members are skipped. For data {"group":[{"a":1}],"title":"x"}, only
                // group is kept, holding one map {a=1.0}.
                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    reader.skipValue();
                    continue;
                }
                List<Object> entries = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    // Gson's Object adapter turns each element into maps, lists, strings,
                    // booleans, null, or Double for numbers.
                    entries.add(entryAdapter.read(reader));
                }
                reader.endArray();
                group.getEntryListMap().put(name, entries);
            }
            reader.endObject();
        }
        reader.endObject();
        return group;
    }
}
