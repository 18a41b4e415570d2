package com.crm.rely.backend.service;

/**
 * 消息队列发送
 */
public interface MqSendService {

    /**
     *  延迟 delay 毫秒后投递到 destination 队列
     */
    void send(String destination, String content, long delay);
}
