/*
 * Tells Gson to skip fields by their name alone, in any class, and never to skip whole classes.
 * setReverse(true) flips the rule so that only the listed fields are written.
 */
package com.mitanix.g3.framework.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SimpleExclusionStrategies implements ExclusionStrategy {
    private String[] exclusionFields = {"serialVersionUID", "attributes","fields","nativeClass","namespace"};
    private boolean reverse = false;

    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }

    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        String f = fieldAttributes.getName();
        boolean isSkip = false;
        // Example: with the default list, a field named fields is skipped and one named body is
        // kept; with reverse on, the result is the opposite.
        if(contains(exclusionFields,f)) isSkip = true;
        if(reverse) isSkip = !isSkip;
        return isSkip;
    }

    private boolean contains(String[] fields,String f){
        for (int i = 0; i < exclusionFields.length; i++) {
            if(exclusionFields[i].equals(f)) return true;
        }
        return false;
    }

    /**
     * Replaces the whole default list rather than adding to it.
     */
    public void setExclusionFields(String[] exclusionFields) {
        this.exclusionFields = exclusionFields;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }
}
