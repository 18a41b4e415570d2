/*
 * JPA entity for one stored send outcome; the tests read content, status, errorCode and errorMsg
 * from it after each message is handled.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import lombok.Data;

/**
 * 短信记录表，status 1 发送成功，0 发送失败
 */
@Data
@Entity
public class SysMsgRecordTable {

    /**
     * IDENTITY lets the database assign the id on insert, so it is null until the row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    private String receive;

    private String content;

    private String templateName;

    private Integer sendFrequency;

    private Integer sendType;

    private String errorCode;

    private String errorMsg;

    private Date sendTime;

    private Integer status;
}
