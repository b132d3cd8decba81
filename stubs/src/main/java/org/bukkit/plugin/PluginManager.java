// Stand-in for the Minecraft server's API: keeps listeners' @EventHandler methods and hands each event to them, lowest priority first.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Method> methods = new ArrayList<>();
	private final Map<Method, Listener> listeners = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && listeners.put(method, listener) == null) methods.add(method);
		methods.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Method method : methods)
			if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listeners.get(method), event);
	}
}
