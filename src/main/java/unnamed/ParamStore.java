/*
 * Registry that maps property names to ParamValue objects and routes typed reads and writes to
 * them, with getInstance always returning one static instance. Entries must be registered with put
 * first: every setter does nothing for an unknown name, and each getter returns a fallback instead
 * of failing. The map is a plain HashMap with no locking.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public class ParamStore {
    public static final ParamStore inst = new ParamStore();
    public HashMap<String,ParamValue> entries = new HashMap<>();

    public ParamStore(){

    }

    public static ParamStore getInstance(){
        return inst;
    }

    public void put(String prop, ParamValue val){
        entries.put(prop, val);
    }
    /**
     * Removes by name only; val is ignored, so any entry under prop is dropped whatever value it
     * holds.
     */
    public void remove(String prop, ParamValue val){
        entries.remove(prop);
    }



    /**
     * Returns Long.MAX_VALUE for an unregistered name, so callers cannot tell a missing entry from
     * a stored Long.MAX_VALUE.
     */
    public long getLongValue(String prop){
        long val = Long.MAX_VALUE;
        ParamValue obj = entries.get(prop);
        if (obj != null){
            val = obj.getLongValue() ;
        }
        return val;
    }
    /**
     * Changes the range only on an entry that is already registered; it never creates one.
     */
    public void setRange(String prop, int min, int max){
        ParamValue obj = entries.get(prop);
        if (obj != null){
            obj.setRange(min, max);
        }

    }

    public void setStringValue(String prop, String val){
        ParamValue obj = entries.get(prop);
        if (obj != null){
            obj.setStringValue(val);
        }
    }

    public void setIntValue(String prop, int val){
        ParamValue obj = entries.get(prop);
        if (obj != null) {
            obj.setIntValue(val);
        }
    }

    public void setDefaultInt(String prop, int val){
        ParamValue obj = entries.get(prop);
        if (obj != null){
            obj.setDefaultInt(val);
        }
    }

    public void setFloatValue(String prop, float val){
        ParamValue obj = entries.get(prop);
        if (obj != null){
            obj.setFloatValue(val);
        }
    }

    /**
     * Returns null for an unregistered name, the same result as an entry whose value is null.
     */
    public String getStringValue(String prop){
        String val = null;
        ParamValue obj = entries.get(prop);
        if (obj != null){
            val = obj.getStringValue();
        }
        return val;
    }

    public String getStringProperty(String prop){
        String val = null;
        ParamValue obj = entries.get(prop);
        if (obj != null){
            val = obj.getStringProperty();
        }
        return val;
    }
    /**
     * Returns the live key view of entries, so removing a key through it also removes that entry
     * from the store.
     */
    public Set<String> keys(){ return entries.keySet(); }
}
