/*
 * Puts a text message on a named destination through Spring's JmsTemplate and asks the ActiveMQ
 * broker to hold it back for the given delay.
 */
package com.crm.sms.service.impl;

import com.crm.rely.backend.service.MqSendService;

import org.apache.activemq.ScheduledMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Service;

/**
 * ActiveMQ 消息发送
 */
@Service
public class MqSendServiceImpl implements MqSendService {

    @Autowired
    private JmsTemplate jmsTemplate;

    @Override
    public void send(String destination, String content, long delay) {
        jmsTemplate.convertAndSend(destination, content, message -> {
            // The broker applies AMQ_SCHEDULED_DELAY only when its scheduler support is enabled;
            // without it the message is delivered at once.
            message.setLongProperty(ScheduledMessage.AMQ_SCHEDULED_DELAY, delay);
            return message;
        });
    }
}
