/*
 * Wraps a name. Equality compares names only, and the constructor keeps just the name out of its
 * four arguments.
 */
package model;

import android.text.TextUtils;

public class NamedItem {
    public String name;

    @Override
    public boolean equals(Object obj) {
        try {
            NamedItem another = (NamedItem) obj;
            return TextUtils.equals(another.name, name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.equals(obj);
    }

	public NamedItem(String name,String label,long id,boolean isPro)
	{
		this.name = name;
	}
}
