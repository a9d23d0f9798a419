/*
 * Plain stand-in for the ZigBee gateways (a device, not rebuilt), with the real MQTT broker they
 * talk through (moquette, on 127.0.0.1:1883, where the hosts file sends mqtt.example). Each gateway
 * of seed "zigbeeGateways" (by MAC, with the lights in its reach) listens on gw/<mac>/todev and
 * answers on gw/<mac>/toapp: open_network lets its lights join (one "devicejoined" each, for those
 * not bound yet), bind binds one, get_node_list lists the bound ones, read_node tells a light's state.
 */
package com.zaltarix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.util.Map;
import java.util.Properties;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

final class ZigbeeGatewayStub {
    private static boolean started;

    private ZigbeeGatewayStub() {
    }

    /** Starts the broker and the gateways once per JVM; a broker already on the port serves with its own gateways. */
    static synchronized void start(JsonObject gateways) {
        if (started || gateways == null) {
            return;
        }
        started = true;
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", "1883");
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        try {
            new Server().startServer(new MemoryConfig(properties));
        } catch (Exception e) {
            // a stand-in of another test sandbox in this JVM runs the broker and its gateways already
            System.err.println("MQTT broker: " + e + "; the one on 127.0.0.1:1883 and its gateways serve");
            return;
        }
        // A broker just started on a loaded machine has been seen to drop the first connection while it
        // subscribes; the gateways then connect again.
        for (int attempt = 1; ; attempt++) {
            try {
                connectGateways(gateways);
                return;
            } catch (Exception e) {
                if (attempt == 3) {
                    throw new IllegalStateException("ZigBee gateway stand-in: " + e, e);
                }
            }
        }
    }

    private static void connectGateways(JsonObject gateways) throws Exception {
        MqttClient client = new MqttClient("tcp://127.0.0.1:1883", "zigbee-gateways", new MemoryPersistence());
        client.connect();
        try {
            for (Map.Entry<String, JsonElement> gateway : gateways.entrySet()) {
                String mac = gateway.getKey();
                JsonArray lights = gateway.getValue().getAsJsonArray();
                client.subscribe("gw/" + mac + "/todev", (topic, message) -> {
                    JsonObject command = JsonParser.parseString(new String(message.getPayload(), "UTF-8")).getAsJsonObject();
                    for (JsonObject answer : answer(mac, lights, command)) {
                        client.publish("gw/" + mac + "/toapp", new MqttMessage(answer.toString().getBytes("UTF-8")));
                    }
                });
            }
        } catch (Exception e) {
            client.close(true);
            throw e;
        }
    }

    private static java.util.List<JsonObject> answer(String mac, JsonArray lights, JsonObject command) {
        java.util.List<JsonObject> answers = new java.util.ArrayList<>();
        String cmd = command.get("cmd").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("cmd", cmd);
        reply.add("seq", command.get("seq"));
        reply.addProperty("result", 0);
        answers.add(reply);
        for (JsonElement element : lights) {
            JsonObject light = element.getAsJsonObject();
            JsonObject endpoint = light.getAsJsonObject("deviceEndpoint");
            boolean bound = light.has("bound");
            if (cmd.equals("open_network") && !bound) {
                JsonObject joined = new JsonObject();
                joined.addProperty("cmd", "devicejoined");
                joined.add("device", light);
                answers.add(joined);
            } else if (cmd.equals("bind") && endpoint.get("mac").equals(command.get("src_mac"))) {
                light.addProperty("bound", mac);
            } else if (cmd.equals("get_node_list") && bound) {
                reply.addProperty("cmd", "node_update");
                if (!reply.has("devices")) {
                    reply.add("devices", new JsonArray());
                }
                reply.getAsJsonArray("devices").add(light);
            } else if (cmd.equals("read_node") && endpoint.get("mac").equals(command.getAsJsonObject("node").get("mac"))) {
                JsonObject data = new JsonObject();
                data.add("mac", endpoint.get("mac"));
                data.add("endpoint", endpoint.get("endpoint"));
                data.addProperty("clusterId", 6);
                data.addProperty("attributeId", 0);
                data.add("attributeBuffer", light.get("deviceState"));
                reply.add("node_data", data);
            }
        }
        return answers;
    }
}
