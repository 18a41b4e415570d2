/*
 * Fills ${name} placeholders by plain string replacement, one map entry after another.
 */
package com.crm.rely.backend.util;

import java.util.Map;

/**
 * 模板工具
 */
public class TemplateUtil {

    /**
     *  用 map 替换内容中的 ${name}
     */
    public static String replace(String content, Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // T${code} with code=1234 gives T1234; placeholders with no matching key stay as
                // written, and a null value throws NullPointerException.
                content = content.replace("${" + entry.getKey() + "}", entry.getValue());
            }
        }
        return content;
    }
}
