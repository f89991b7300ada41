package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.util.concurrent.ExecutionException;

/*
 * Hands the copy's names for Firebase Messaging's delivery analytics (ChatAndMessagingUtils'
 * exportDeliveryMetrics and logEventToAnalytics) on to the served firebase-messaging, firebase-common,
 * firebase-installations, play-services-tasks and datatransport.
 */

/** The served FirebaseApp under the copy's names: b() getInstance, a() the deleted check, a the context, c the options, d the components. */
final class FirebaseApp {
    final com.google.firebase.FirebaseApp served;
    final Context a;
    final FirebaseOptions c;
    final FirebaseComponents d;

    private FirebaseApp(com.google.firebase.FirebaseApp served) {
        this.served = served;
        this.a = served.getApplicationContext();
        this.c = served.getOptions();
        this.d = new FirebaseComponents(served);
    }

    /** The default app; IllegalStateException when Firebase was not initialized in this process. */
    static FirebaseApp b() {
        return new FirebaseApp(com.google.firebase.FirebaseApp.getInstance());
    }

    /** The served app checks that it was not deleted before each read; getApplicationContext does it. */
    void a() {
        served.getApplicationContext();
    }
}

/** The app's component container: b(type) is get(type); the copy's InstallationsApi is the served FirebaseInstallationsApi. */
final class FirebaseComponents {
    private final com.google.firebase.FirebaseApp app;

    FirebaseComponents(com.google.firebase.FirebaseApp app) {
        this.app = app;
    }

    Object b(Class type) {
        if (type == InstallationsApi.class) {
            return new InstallationsComponent(app.get(FirebaseInstallationsApi.class));
        }
        return app.get(type);
    }
}

/** The copy's name for the FirebaseInstallationsApi component's class key. */
interface InstallationsApi {
}

/** The served FirebaseInstallations: its lock and the installation id. */
final class InstallationsComponent {
    static final Object LOCK = new Object();
    private final FirebaseInstallationsApi served;

    InstallationsComponent(FirebaseInstallationsApi served) {
        this.served = served;
    }

    Task getId() {
        return served.getId();
    }
}

/** The served Tasks: f is await. */
final class Tasks {
    private Tasks() {
    }

    static Object f(Task task) throws ExecutionException, InterruptedException {
        return com.google.android.gms.tasks.Tasks.await(task);
    }
}

/** The served TaskCompletionSource under the copy's name. */
class TaskCompletion extends TaskCompletionSource {
}

/** The served MessagingClientEvent.MessageType. */
enum MessageType {
    DATA_MESSAGE(MessagingClientEvent.MessageType.DATA_MESSAGE),
    DISPLAY_NOTIFICATION(MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION);

    final MessagingClientEvent.MessageType served;

    MessageType(MessagingClientEvent.MessageType served) {
        this.served = served;
    }
}

/** The served NotificationParams' notification test. */
final class MessageParser {
    private MessageParser() {
    }

    static boolean isNotificationMessage(Bundle extras) {
        return NotificationParams.isNotification(extras);
    }
}

/** The delivery record: the served MessagingClientEvent of a received message, built from its fields. */
final class MessageEvent {
    final MessagingClientEvent served;

    MessageEvent(long projectNumber, String messageId, String instanceId, MessageType messageType, String packageName,
            String collapseKey, int priority, int ttl, String topic, String analyticsLabel, String composerLabel) {
        served = MessagingClientEvent.newBuilder()
                .setProjectNumber(projectNumber)
                .setMessageId(messageId)
                .setInstanceId(instanceId)
                .setMessageType(messageType.served)
                .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID)
                .setPackageName(packageName)
                .setCollapseKey(collapseKey)
                .setPriority(priority)
                .setTtl(ttl)
                .setTopic(topic)
                .setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED)
                .setAnalyticsLabel(analyticsLabel)
                .setComposerLabel(composerLabel)
                .build();
    }
}

/** The served MessagingClientEventExtension around one record. */
final class EventWrapper {
    final MessagingClientEventExtension served;

    EventWrapper(MessageEvent event) {
        served = MessagingClientEventExtension.newBuilder().setMessagingClientEvent(event.served).build();
    }
}

/** The served ProductData. */
final class ProductId {
    final ProductData served;

    ProductId(Integer productId) {
        served = ProductData.withProductId(productId);
    }
}

/** The served datatransport Encoding. */
final class EncodingType {
    final Encoding served;

    EncodingType(String name) {
        served = Encoding.of(name);
    }
}

/** The served Event.ofData of a record with its product. */
final class EventTask {
    final Event served;

    EventTask(EventWrapper wrapper, ProductId productId) {
        served = Event.ofData(wrapper, productId.served);
    }
}

/**
 * The record's transformer: MessagingClientEventExtension::toByteArray. report() is the analytics
 * connector's logEvent, which the copy calls without the event or its payload, so nothing is logged.
 */
final class ProtoEncoder implements Transformer<EventWrapper, byte[]> {
    final byte kind;

    ProtoEncoder(byte kind) {
        this.kind = kind;
    }

    @Override
    public byte[] apply(EventWrapper wrapper) {
        return wrapper.served.toByteArray();
    }

    static void report() {
    }
}

/** The served TransportFactory under the copy's name: getTransport over the copy's encoding and transformer. */
interface TransportClient extends TransportFactory {
    default EventTransport getTransport(String name, EncodingType encoding, ProtoEncoder transformer) {
        return new EventTransport(getTransport(name, EventWrapper.class, encoding.served, transformer));
    }
}

/**
 * The served datatransport Transport of the messaging events (ChatAndMessagingUtils names it Input,
 * a name other left-out files give another type): send hands the event on.
 */
final class EventTransport {
    final Transport<EventWrapper> served;

    EventTransport(Transport<EventWrapper> served) {
        this.served = served;
    }

    void send(EventTask task) {
        served.send(task.served);
    }
}

/**
 * protobuf-lite's MapFieldLite under the copy's name: a map field of a message, copied before its
 * first write (copied: this map is a private copy); checkWritable is ensureMutable, which fails on a
 * map made read-only.
 */
final class ChainedMap extends java.util.LinkedHashMap {
    boolean copied;
    boolean readOnly;

    ChainedMap() {
    }

    ChainedMap(java.util.Map source) {
        super(source);
    }

    void checkWritable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }
}
