/*
 * Fields match the JSON keys of queued messages; map supplies values for ${name} placeholders when
 * templateName names a saved template, otherwise content is sent as written.
 */
package com.crm.rely.backend.core.entity.system.sms;

import java.util.Map;

import lombok.Data;

/**
 * 短信消息，队列 SMS.NEW 中的 JSON
 */
@Data
public class SysMsgRecordEntity {

    private String receive;

    private String content;

    private String templateName;

    private Map<String, String> map;

    private Integer sendFrequency;

    private SmsSendEnum smsSendEnum;
}
