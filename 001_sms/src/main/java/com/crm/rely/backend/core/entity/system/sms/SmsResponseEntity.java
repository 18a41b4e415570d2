/*
 * Lombok-backed data holder for the gateway's JSON reply: a status code and its error text.
 */
package com.crm.rely.backend.core.entity.system.sms;

import lombok.Data;

/**
 * 短信网关应答，code 为 "0" 表示成功
 */
@Data
public class SmsResponseEntity {

    private String code;

    private String errorMsg;
}
