/*
 * Posts a JSON string with jsoup and returns the raw response.
 */
package com.crm.rely.backend.util;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * HTTP 工具
 */
public class HttpUtil {

    /**
     *  POST JSON，错误状态码也返回应答
     */
    public static Connection.Response post(String url, String json) throws IOException {
        // Without ignoreContentType jsoup refuses a JSON reply as not HTML or XML, and without
        // ignoreHttpErrors a 4xx or 5xx status throws HttpStatusException; connection and I/O
        // failures still throw IOException.
        return Jsoup.connect(url).method(Connection.Method.POST).ignoreContentType(true).ignoreHttpErrors(true)
                .header("Content-Type", "application/json;charset=UTF-8").requestBody(json).execute();
    }
}
