create sequence if not exists prueba_codigo_seq
