/*
 * Pulls through the stream once; for every start tag named tag, at any depth, it adds a map from
 * each key to that element's attribute value, null when the attribute is absent. A parse or read
 * error is printed and ends the walk, returning the items found so far. The stream is closed
 * either way.
 */
package com.lanbenex.ssfw_commonlib.util;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a list out of an XML file: one map per element with the given tag, holding the named
 * attributes of that element.
 */
public class XmlItemParser {

    public ArrayList<HashMap<String, String>> parse(InputStream in, String tag, String[] keys) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && tag.equals(parser.getName())) {
                    HashMap<String, String> item = new HashMap<>();
                    for (String key : keys) {
                        // A null namespace matches attributes by name alone.
                        item.put(key, parser.getAttributeValue(null, key));
                    }
                    list.add(item);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed here, so it cannot be read again afterwards.
                in.close();
            } catch (IOException ignored) {
            }
        }
        return list;
    }
}
