/*
 * Part of the PopYard stand-in server (see StandInServer): the images of the app's servers, on the
 * stand-in's own host IMG_HOST (the app loads them with Glide through the same OkHttp client).
 *
 *   https://img.appserver.example/img/KIND/NAME.png   a plain placeholder: a small PNG of one colour,
 *                                                     chosen from the path, so each image keeps its colour
 *   https://img.appserver.example/captcha/ID.png      the captcha ID, its text drawn into a PNG
 *
 * Other areas hand out image URLs with imageUrl(kind, name), and use newCaptcha()/captchaUrl()/
 * checkCaptcha() for registration and password reset. Captcha texts are kept here per id.
 */
package com.telnolix.popyard.standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Draws every image on demand and stores none. An /img/ path gives a flat 120×80 PNG whose hue
 * comes from the path's hash, so the same path always gets the same colour. A /captcha/ path draws
 * that captcha's stored text with random noise lines and tilted letters. Captcha texts are kept in
 * a map by id, and checkCaptcha removes the entry, so each id can be checked only once.
 */
final class ImageArea implements Area {
    static final String IMG_HOST = "img.appserver.example";
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int CAPTCHA_LENGTH = 4;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> captchas = new HashMap<>();
    private int nextCaptcha = 1;
    private String lastCaptcha = "";

    @Override
    public void install(StandInServer server) {
        server.onHost(IMG_HOST, this);
    }

    @Override
    public Reply handle(Request q) throws IOException {
        if (q.prefix.startsWith("/img/") && q.prefix.length() > 5) {
            return Reply.png(placeholder(q.prefix));
        }
        if (q.prefix.startsWith("/captcha/")) {
            String id = q.prefix.substring("/captcha/".length()).replaceFirst("\\.png$", "");
            String text = captchas.get(id);
            return text == null ? null : Reply.png(captcha(text));
        }
        return null;
    }

    /** The URL of a placeholder image, e.g. imageUrl("cover", "501"). */
    String imageUrl(String kind, String name) {
        return "https://" + IMG_HOST + "/img/" + kind + "/" + name + ".png";
    }

    /** Makes a new captcha with a random text; returns its id. */
    String newCaptcha() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < CAPTCHA_LENGTH; i++) {
            text.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        }
        String id = "c" + (nextCaptcha++) + Integer.toHexString(random.nextInt(0x10000));
        captchas.put(id, text.toString());
        lastCaptcha = text.toString();
        StandInServer.log("captcha " + id + " shows " + text);
        return id;
    }

    /** The text of the captcha made last (what its image shows), for a test to read. */
    String lastCaptcha() { return lastCaptcha; }

    String captchaUrl(String id) {
        return "https://" + IMG_HOST + "/captcha/" + id + ".png";
    }

    /** Whether code matches the captcha's text (case and spaces ignored); each captcha is good for one try. */
    boolean checkCaptcha(String id, String code) {
        String text = captchas.remove(id);
        return text != null && text.equalsIgnoreCase(code.trim());
    }

    private static byte[] placeholder(String path) throws IOException {
        int h = path.hashCode();
        Color c = Color.getHSBColor((h & 0xFFFF) / 65536f, 0.35f, 0.85f);
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return encode(img);
    }

    private byte[] captcha(String text) throws IOException {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF2EEE4));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 5; i++) {
            int grey = 140 + random.nextInt(70);
            g.setColor(new Color(grey, grey, grey));
            g.drawLine(random.nextInt(120), random.nextInt(44), random.nextInt(120), random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.setColor(new Color(0x23395B));
        int x = 10;
        for (char ch : text.toCharArray()) {
            double angle = (random.nextInt(31) - 15) * Math.PI / 180;
            g.rotate(angle, x + 10, 22);
            g.drawString(String.valueOf(ch), x, 33);
            g.rotate(-angle, x + 10, 22);
            x += 26;
        }
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!ImageIO.write(img, "png", out)) throw new IOException("no PNG writer");
        return out.toByteArray();
    }
}
