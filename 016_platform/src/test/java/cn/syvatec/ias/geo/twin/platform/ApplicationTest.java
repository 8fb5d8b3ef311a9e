/*
 * Tests applications end to end over HTTP as admin, against the running program. The first test
 * creates a template, an application and a public widget and links them. It then edits the
 * application and checks that the links survive, and deletes it and checks that the widget
 * survives. The second test attaches custom widgets to an application, then edits and deletes
 * them, and the third checks that pointing at an unknown template fails. Names come from unique(),
 * so name filters in the shared database match only this run's rows.
 */
package cn.syvatec.ias.geo.twin.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Applications built from a template, public widgets and custom widgets.
 */
class ApplicationTest extends GeoPlatformTestBase {

    @Test
    void applicationWithTemplateAndWidgets() throws Exception {
        String name = unique("app");
        JsonNode template = ok("POST", "/rest/templates", map("name", name + "-tpl"), admin());
        String templateId = template.get("id").asText();
        // The PUT response already carries the renamed template, so the rename is checked without
        // a second read.
        assertEquals(name + "-tpl2", ok("PUT", "/rest/templates/" + templateId, map("name", name + "-tpl2"), admin()).get("name").asText());
        // The page search uses the new name, so a count of exactly 1 shows that the rename was
        // stored and that the unique name matched only this template.
        assertEquals(1, ok("GET", "/rest/templates/page?page=1&limit=10&name=" + name + "-tpl2", null, admin()).get("count").asLong());

        String appId = ok("POST", "/rest/applications", map("name", name, "logo", "/logo.png", "description", "d"), admin()).get("id").asText();
        // The template is related by a PATCH whose nested templateDto holds only the id; the
        // response is the application with that template filled in.
        assertEquals(templateId, ok("PATCH", "/rest/applications/" + appId, map("templateDto", map("id", templateId)), admin()).get("templateDto").get("id").asText());

        String widgetId = ok("POST", "/rest/widgets/public", map("label", name + "-legend", "icon", "i.png", "url", "/legend"), admin()).get("id").asText();
        // The label is searched as "-LEGEND" but stored as "-legend", so a count of 1 shows that
        // the public-widget search ignores case.
        assertEquals(1, ok("GET", "/rest/widgets/public/page?page=1&limit=10&label=" + name + "-LEGEND", null, admin()).get("count").asLong());
        ok("PATCH", "/rest/applications/publicWidget/relation/" + appId,
                map("publicWidget", map("id", widgetId), "display", true, "weight", 3, "section", "left"), admin());
        // a second relation of the same widget changes the link instead of adding one
        ok("PATCH", "/rest/applications/publicWidget/relation/" + appId,
                map("publicWidget", map("id", widgetId), "display", false, "weight", 5, "section", "right"), admin());

        // After the two relation PATCHes the application holds one link, carrying the second
        // call's values: section right, weight 5 and display false.
        JsonNode app = ok("GET", "/rest/applications/" + appId, null, admin());
        assertEquals(templateId, app.get("templateDto").get("id").asText());
        assertEquals(1, app.get("publicWidgetDtos").size());
        JsonNode link = app.get("publicWidgetDtos").get(0);
        assertEquals(name + "-legend", link.get("label").asText());
        assertEquals("right", link.get("section").asText());
        assertEquals(5, link.get("weight").asInt());
        assertFalse(link.get("display").asBoolean());

        // editing the application keeps its template and widgets
        ok("PUT", "/rest/applications/" + appId, map("name", name + "-v2", "logo", "/logo2.png"), admin());
        app = ok("GET", "/rest/applications/" + appId, null, admin());
        assertEquals(name + "-v2", app.get("name").asText());
        assertEquals(templateId, app.get("templateDto").get("id").asText());
        assertEquals(1, app.get("publicWidgetDtos").size());
        // Filtering the list by the new name finds exactly this one application.
        assertEquals(1, ok("GET", "/rest/applications?name=" + name + "-v2", null, admin()).size());

        ok("DELETE", "/rest/applications/" + appId, null, admin());
        // The filter uses the original name, a prefix of the renamed one, and nothing may remain
        // once the application is deleted.
        assertEquals(0, ok("GET", "/rest/applications?name=" + name, null, admin()).size());
        // The public widget can still be read after its application is deleted, so deletion
        // doesn't remove public widgets.
        assertEquals(name + "-legend", ok("GET", "/rest/widgets/public/" + widgetId, null, admin()).get("label").asText());
    }

    @Test
    void customWidgets() throws Exception {
        String label = unique("custom");
        String appId = ok("POST", "/rest/applications", map("name", label + "-app"), admin()).get("id").asText();
        // The first custom widget sets display, weight and section; the second gives only a label,
        // a url and the application, so those fields may be left out.
        String id = ok("POST", "/rest/widgets/custom", map("label", label, "url", "/c", "display", false, "weight", 1, "section", "bottom", "applicationId", appId), admin()).get("id").asText();
        String second = ok("POST", "/rest/widgets/custom", map("label", label + "-2", "url", "/c2", "applicationId", appId), admin()).get("id").asText();
        JsonNode widgets = ok("GET", "/rest/applications/" + appId, null, admin()).get("customWidgetDtos");
        assertEquals(2, widgets.size());
        // Both ids must be among the application's custom widgets; their order is not checked.
        assertTrue(widgets.findValuesAsText("id").containsAll(List.of(id, second)));

        // The relation PATCH carries the widget id and application id in the body and here turns
        // display on, which the GET below confirms.
        ok("PATCH", "/rest/applications/customWidget/relation", map("id", id, "display", true, "applicationId", appId), admin());
        assertTrue(ok("GET", "/rest/widgets/custom/" + id, null, admin()).get("display").asBoolean());
        JsonNode updated = ok("PUT", "/rest/widgets/custom/" + id, map("label", label + "-v2", "url", "/c2", "display", true, "weight", 2, "section", "left"), admin());
        assertEquals(label + "-v2", updated.get("label").asText());
        widgets = ok("GET", "/rest/applications/" + appId, null, admin()).get("customWidgetDtos");
        assertTrue(widgets.findValuesAsText("label").contains(label + "-v2"));
        // At least one custom widget still displays after the PUT, the one switched on by the
        // relation call.
        assertTrue(widgets.findValues("display").stream().anyMatch(JsonNode::asBoolean));

        ok("DELETE", "/rest/widgets/custom/" + id, null, admin());
        assertFalse(ok("GET", "/rest/widgets/custom", null, admin()).findValuesAsText("id").contains(id));
        // After the first widget is deleted, the application lists only the second, compared as a
        // whole one-item list.
        assertEquals(List.of(second), ok("GET", "/rest/applications/" + appId, null, admin()).get("customWidgetDtos").findValuesAsText("id"));

        // an unknown application is refused, on save and on relation
        assertEquals(500, call("POST", "/rest/widgets/custom", map("label", label + "-3", "applicationId", "no-such-app"), admin()).statusCode());
        assertEquals(500, call("PATCH", "/rest/applications/customWidget/relation", map("id", second, "applicationId", "no-such-app"), admin()).statusCode());
    }

    @Test
    void relatingAnUnknownTemplateFails() throws Exception {
        String appId = ok("POST", "/rest/applications", map("name", unique("app")), admin()).get("id").asText();
        // A template id that doesn't exist makes the relation PATCH answer 500.
        assertEquals(500, call("PATCH", "/rest/applications/" + appId, map("templateDto", map("id", "no-such-template")), admin()).statusCode());
        // After the failed relation, templateDto reads as JSON null, so none of the failed change
        // was stored.
        assertTrue(ok("GET", "/rest/applications/" + appId, null, admin()).get("templateDto").isNull());
    }
}
