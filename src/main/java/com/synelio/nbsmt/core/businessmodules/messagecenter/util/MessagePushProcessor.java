/*
 * Keeps each user's push-notification state as a JSON file named after their phone number, inside
 * a messagebox folder in the app's files directory, and reads it back. recordMessageFromPush
 * handles each push on a new thread and branches on its type. appMessage adds the payload to the
 * group's messages, while discoverMessage and systemMessage clear the matching read flag and stamp
 * a time. A phone number of "all" applies the change to every file that getAllPhoneNumbers lists.
 * Each push runs its whole read-modify-write sequence while holding the singleton's lock, and
 * reads and writes take the same lock.
 */
package com.synelio.nbsmt.core.businessmodules.messagecenter.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.receivemessage.ReceiveMessage;
import com.synelio.nbsmt.core.businessmodules.messagecenter.entity.recordmessage.MessagePushGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送数据处理类，按用户手机号将推送消息存储到本地文件并从中读取
 */


public class MessagePushProcessor {
    private MessagePushProcessor() {
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and JVM
     * class initialisation makes sure that happens only once.
     */
    private static class MessagePushProcessorHodler {
        private static MessagePushProcessor instance = new MessagePushProcessor();
    }

    public static MessagePushProcessor getInstance() {
        return MessagePushProcessorHodler.instance;
    }

    /**
     * 将推送上来的数据根据类型和用户手机号存储到本地
     */
    public void recordMessageFromPush(JSONObject pushJsonObject) {
        // The caller returns at once and gets no result. Each push gets its own thread, and the
        // lock makes pushes run one after another.
        new Thread(() -> {
            synchronized (MessagePushProcessor.this) {
                try {
                    // Missing keys give an empty string. An empty type matches no branch, so
                    // nothing is stored.
                    String type = pushJsonObject.optString("type", "");
                    String phoneNumber = pushJsonObject.optString("phoneNumber", "");
                    String interactTypeInfo = pushJsonObject.optString("detail", "");

                    //type: desc app消息(appMessage)、自助发现(discoverMessage) 系统消息( systemMessage )

                    if ("appMessage".equalsIgnoreCase(type)) {
                        // The whole push is parsed into ReceiveMessage. The single-user branch
                        // uses that object's phoneNumber rather than the value read above.
                        ReceiveMessage receiveMessage = JSON.parseObject(pushJsonObject.toString(), ReceiveMessage.class);
                        // "all" only reaches users who already have a file in messagebox; a user
                        // without one receives nothing.
                        if ("all".equalsIgnoreCase(phoneNumber)) {
                            List<String> allPhoneNumbers = getAllPhoneNumbers();
                            for (String readingPhoneNumber : allPhoneNumbers) {
                                // When the file is missing, readUserMessage creates it empty and
                                // returns null, so the else branch starts a fresh group.
                                MessagePushGroup messagePushGroup = readUserMessage(readingPhoneNumber);
                                if (messagePushGroup != null) {
                                    messagePushGroup.addMessage(receiveMessage.data);
                                    writeUserMessageInner(readingPhoneNumber, JSON.toJSONString(messagePushGroup));
                                } else {
                                    messagePushGroup = new MessagePushGroup();
                                    messagePushGroup.addMessage(receiveMessage.data);
                                    writeUserMessageInner(readingPhoneNumber, JSON.toJSONString(messagePushGroup));
                                }
                            }
                        } else {
                            MessagePushGroup messagePushGroup = readUserMessage(receiveMessage.phoneNumber);
                            if (messagePushGroup != null) {
                                messagePushGroup.addMessage(receiveMessage.data);
                                writeUserMessageInner(receiveMessage.phoneNumber, JSON.toJSONString(messagePushGroup));
                            } else {
                                messagePushGroup = new MessagePushGroup();
                                messagePushGroup.addMessage(receiveMessage.data);
                                writeUserMessageInner(receiveMessage.phoneNumber, JSON.toJSONString(messagePushGroup));
                            }
                        }
                    } else if ("discoverMessage".equalsIgnoreCase(type)) {
                        if ("all".equalsIgnoreCase(phoneNumber)) {
                            List<String> allPhoneNumbers = getAllPhoneNumbers();
                            for (String readingPhoneNumber : allPhoneNumbers) {
                                MessagePushGroup messagePushGroup = readUserMessage(readingPhoneNumber);
                                if (messagePushGroup == null) {
                                    messagePushGroup = new MessagePushGroup();
                                }
                                messagePushGroup.isDiscoverMessageReaded = false;
                                // System.nanoTime is a monotonic counter, not wall-clock time.
                                messagePushGroup.discoverMessageTimestamp = System.nanoTime();
                                writeUserMessageInner(readingPhoneNumber, JSON.toJSONString(messagePushGroup));
                            }
                        } else {
                            MessagePushGroup messagePushGroup = readUserMessage(phoneNumber);
                            if (messagePushGroup == null) {
                                messagePushGroup = new MessagePushGroup();
                            }
                            messagePushGroup.isDiscoverMessageReaded = false;
                            messagePushGroup.discoverMessageTimestamp = System.nanoTime();
                            writeUserMessageInner(phoneNumber, JSON.toJSONString(messagePushGroup));
                        }
                    } else if ("systemMessage".equalsIgnoreCase(type)) {
                        if ("all".equalsIgnoreCase(phoneNumber)) {
                            List<String> allPhoneNumbers = getAllPhoneNumbers();
                            for (String readingPhoneNumber : allPhoneNumbers) {
                                MessagePushGroup messagePushGroup = readUserMessage(readingPhoneNumber);
                                if (messagePushGroup == null) {
                                    messagePushGroup = new MessagePushGroup();
                                }
                                // The detail string chooses which flag to reset. Any other detail
                                // writes nothing, although a missing file has already been created
                                // empty by the read.
                                if ("客服助手".equalsIgnoreCase(interactTypeInfo)) {
                                    messagePushGroup.isCustomerAssistantReaded = false;
                                    messagePushGroup.customerAssistantTimestamp = System.nanoTime();
                                    writeUserMessageInner(readingPhoneNumber, JSON.toJSONString(messagePushGroup));
                                } else if ("系统公告".equalsIgnoreCase(interactTypeInfo)) {
                                    messagePushGroup.isSystemNoticeReaded = false;
                                    messagePushGroup.systemNoticeTimestamp = System.nanoTime();
                                    writeUserMessageInner(readingPhoneNumber, JSON.toJSONString(messagePushGroup));
                                }
                            }
                        } else {
                            MessagePushGroup messagePushGroup = readUserMessage(phoneNumber);
                            if (messagePushGroup == null) {
                                messagePushGroup = new MessagePushGroup();
                            }
                            if ("客服助手".equalsIgnoreCase(interactTypeInfo)) {
                                messagePushGroup.isCustomerAssistantReaded = false;
                                messagePushGroup.customerAssistantTimestamp = System.nanoTime();
                                writeUserMessageInner(phoneNumber, JSON.toJSONString(messagePushGroup));
                            } else if ("系统公告".equalsIgnoreCase(interactTypeInfo)) {
                                messagePushGroup.isSystemNoticeReaded = false;
                                messagePushGroup.systemNoticeTimestamp = System.nanoTime();
                                writeUserMessageInner(phoneNumber, JSON.toJSONString(messagePushGroup));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fixed when the singleton is constructed. Each user's file path is this directory, a
     * separator, and the phone number.
     */
    private String userMessageDirectory = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext().getFilesDir().getAbsoluteFile() + "/messagebox";

    /**
     * 存储推送上来的消息体
     */
    public void writeUserMessageInner(String phoneNumber, String json) {
        // The file is replaced whole, so json must be the full serialized group, not
        // a delta. An empty phoneNumber is ignored silently.
        synchronized (MessagePushProcessor.this) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                FileOutputStream fileOutputStream = null;
                File file = new File(userMessageDirectory + File.separator + phoneNumber);
                // Names whose canonical parent is not messagebox are refused without writing. For
                // example, "../x" resolves to the files directory itself.
                if (!isInsideUserMessageDirectory(file)) {
                    return;
                }
                File dirFile = file.getParentFile();
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // The temp file lives in the parent of messagebox, so getAllPhoneNumbers never
                // lists it as a user. Writing there first and then renaming means a reader never
                // sees a half-written file.
                File tempFile = new File(dirFile.getParentFile(), "messagebox_" + phoneNumber + ".tmp");
                boolean written = false;
                try {
                    fileOutputStream = new FileOutputStream(tempFile);
                    // Encoded with the platform default charset, while readUserMessageInner
                    // decodes as UTF-8, which is Android's default.
                    fileOutputStream.write(json.getBytes());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // Setting the stream to null tells the finally block that the close already
                    // succeeded, so it is not closed twice.
                    fileOutputStream = null;
                    written = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // If the write failed, the temp file is deleted and the old file is left alone. If
                // the rename fails, the old file is deleted and the rename is tried once more.
                if (!written) {
                    tempFile.delete();
                } else if (!tempFile.renameTo(file)) {
                    if (file.exists()) {
                        file.delete();
                    }
                    tempFile.renameTo(file);
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, empty, unreadable or outside the folder; otherwise it
     * parses the JSON into a MessagePushGroup.
     */
    public MessagePushGroup readUserMessage(String phoneNumber) {
        synchronized (MessagePushProcessor.this) {
            String json = readUserMessageInner(phoneNumber);
            MessagePushGroup messagePushGroup = null;
            if (!TextUtils.isEmpty(json)) {
                messagePushGroup = JSON.parseObject(json, MessagePushGroup.class);
            }
            return messagePushGroup;
        }
    }

    /**
     * Holds no lock of its own; its only caller, readUserMessage, holds the instance lock. A
     * missing file is created empty, so even a read adds that phone number to what
     * getAllPhoneNumbers returns.
     */
    private String readUserMessageInner(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            FileInputStream fileInputStream = null;
            File file = new File(userMessageDirectory + File.separator + phoneNumber);
            if (!isInsideUserMessageDirectory(file)) {
                return "";
            }
            File dirFile = file.getParentFile();
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            try {
                fileInputStream = new FileInputStream(file);
                // The whole file is read into one buffer sized by available(). A newly created
                // file gives a zero-length buffer and returns "", which makes readUserMessage
                // return null.
                byte[] buffer = new byte[fileInputStream.available()];
                fileInputStream.read(buffer);
                return new String(buffer, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Compares canonical paths, so "123" gives true and "a/b" gives false, because its parent is
     * messagebox/a. An IOException counts as false, and callers then skip the file.
     */
    private boolean isInsideUserMessageDirectory(File file) {
        try {
            File baseDir = new File(userMessageDirectory).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            return baseDir.equals(parent);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Every entry in messagebox is returned by name. The list is empty when the folder does not
     * exist, and its order is whatever listFiles returns.
     */
    public List<String> getAllPhoneNumbers() {
        List<String> phoneNumbers = new ArrayList<>();
        File file = new File(userMessageDirectory);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    File fileTemp = files[i];
                    phoneNumbers.add(fileTemp.getName());
                }
            }
        }
        return phoneNumbers;
    }

}
